/*
 * Shows one contact option on the feedback screen as a list row with a gray-tinted icon, a title,
 * a subtitle and an action button. setData stores the bound item and fills the views, and the
 * button's click listener, set once in the constructor, reads that stored item to decide what to
 * launch. The type string decides both whether the button is shown and what a click does: open a
 * chat link, open the phone dialer, or open a group-join link. The other two known types get a
 * hidden button and no action.
 */
package xf.app.shuati.vip.units.user_feedback.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.units.user_feedback.model.FeedbackBtnBean;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.widgets.StateButton;

public class UserFeedbackViewHolder extends BaseViewHolder<FeedbackBtnBean> {

  private ImageView ivIcon;
  private TextView tvTitle;
  private TextView tvSubtitle;
  private StateButton btn;
  private LinearLayout itemFeedbackBtn;
  /**
   * Item last passed to setData; the click listener reads it, so a click acts on whatever the
   * recycled row currently shows.
   */
  private FeedbackBtnBean data;


  public UserFeedbackViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_feedback_btn);
    ivIcon = $(R.id.iv_icon);
    tvTitle = $(R.id.tv_title);
    tvSubtitle = $(R.id.tv_subtitle);
    btn = $(R.id.btn);
    itemFeedbackBtn = $(R.id.item_feedback_btn);

    // Colors and text sizes are applied once here because they do not depend on the bound item.
    itemFeedbackBtn.setBackgroundColor(Style.white1);
    tvTitle.setTextColor(Style.gray2);
    tvSubtitle.setTextColor(Style.gray1);
    tvTitle.setTextSize(SkbApp.style.fontsize(28, false));
    tvSubtitle.setTextSize(SkbApp.style.fontsize(30, false));
    btn.setTextSize(SkbApp.style.fontsize(30, false));
    btn.setStateStrokeColor(Style.gray2, Style.gray2, Style.gray2);
    btn.setStateTextColor(Style.gray2, Style.gray2, Style.gray2);

    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null type makes the String switch throw NullPointerException, and an unmatched type
        // does nothing.
        switch (data.type) {

          case "qq":
            // value is appended unencoded as the chat target of the link.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + data.value;
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            break;
          case "tel":
            callPhone(data.value);
            break;
          case "qq_group":
            joinQQGroup(data.data.androidkey);
            break;
          case "weixin":
            break;
          case "mail":
            break;

        }
      }
    });
  }

  @Override
  public void setData(FeedbackBtnBean data) {
    super.setData(data);
    this.data = data;

    String iconUrl = SkbApp.style.iconStr(data.icon);
    // Loaded as a bitmap so it can be tinted gray before display; the icon is cleared while it
    // loads, and stays empty if the load fails.
    Glide.with(ivIcon.getContext())
            .asBitmap()
            .load(iconUrl)
            .into(new BitmapImageViewTarget(ivIcon) {
              @Override
              public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is wrapped and tinted with the title's gray, and it is set here in
                // place of the target's default display.
                Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, Style.gray2);
                ivIcon.setImageDrawable(tint_drawable);
              }
            });

    tvTitle.setText(data.label);
    tvSubtitle.setText(data.value);

    // Every known type sets the button's visibility because rows are recycled; a type outside
    // these five leaves the button as the previous item left it.
    switch (data.type) {

      case "qq":
        btn.setVisibility(View.VISIBLE);
        btn.setText(data.btn);

        break;
      case "tel":
        btn.setVisibility(View.VISIBLE);
        btn.setText(data.btn);

        break;
      case "qq_group":
        btn.setVisibility(View.VISIBLE);
        btn.setText(data.btn);

        break;
      case "weixin":
      case "mail":
        // INVISIBLE rather than GONE, so the button still takes up its space in the row.
        btn.setVisibility(View.INVISIBLE);
        break;

    }

  }

  /**
   * Returns false and shows an alert when startActivity throws, for example when no installed app
   * handles the link; key is appended unescaped after the already-encoded query.
   */
  public boolean joinQQGroup(String key) {
    Intent intent = new Intent();
    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));

    try {
      getContext().startActivity(intent);
      return true;
    } catch (Exception e) {
      // 未安装手Q或安装的版本不支持
      Alert.open("未安装手Q或安装的版本不支持");
      return false;
    }
  }

  public void callPhone(String phoneNum) {
    //用intent启动拨打电话
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    getContext().startActivity(intent);
  }

}
