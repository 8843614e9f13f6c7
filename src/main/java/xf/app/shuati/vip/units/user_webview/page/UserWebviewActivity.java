/*
 * Shows one web page. initView finds the WebView and keeps navigation inside it. doBusiness then
 * reads wv.url from the unit's constructParam and loads it.
 */
package xf.app.shuati.vip.units.user_webview.page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * Web page of the user_webview unit: loads constructParam's wv.url.
 */
public class UserWebviewActivity extends BaseActivity {

    WebView wvContent;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        wvContent = (WebView) contentView.findViewById(R.id.wv_content);
        // Links open inside the page rather than in a browser.
        wvContent.setWebViewClient(new WebViewClient());
    }

    @Override
    public void doBusiness() {
        // A missing or unparsable constructParam, or one without wv.url, gives a null url here,
        // which goes straight to loadUrl.
        String url = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "wv.url");
        wvContent.loadUrl(url);
    }

    @Override
    public void reload(String options) {

    }
}
