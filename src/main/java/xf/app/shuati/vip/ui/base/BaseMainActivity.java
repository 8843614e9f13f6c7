package xf.app.shuati.vip.ui.base;

import android.content.Intent;
import android.os.Bundle;

import xf.app.shuati.vip.pdu.utils.BaseUnit;

/**
 * 容器页面：以页签显示 containerKey 为 "main" 的单元。
 */
public abstract class BaseMainActivity extends BaseActivity {

    public BaseUnit baseUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so it is set before BaseActivity's init steps run.
        baseUnit = getIntent().getParcelableExtra("unit");
        super.onCreate(savedInstanceState);
    }

    public abstract void changeFragment(BaseUnit baseUnit);

    /**
     * A tab unit opened from another page comes back here with the unit to show.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseUnit unit = intent.getParcelableExtra("unit");
        // An intent without a unit keeps the current tab.
        if (unit != null) {
            changeFragment(unit);
        }
    }
}
