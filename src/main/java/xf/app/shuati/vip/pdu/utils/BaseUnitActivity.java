/*
 * Reads the unit parcel from the starting intent and keeps the page listed in AtyManager from
 * creation to destruction.
 */
package xf.app.shuati.vip.pdu.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 单元页面：持有打开它的单元（intent 的 "unit"），并登记在页面栈中。
 */
public class BaseUnitActivity extends AppCompatActivity {

    public BaseUnit unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null when the intent carries no unit extra; it is set before BaseActivity's initData and
        // later setup steps run.
        unit = getIntent().getParcelableExtra("unit");
        super.onCreate(savedInstanceState);
        AtyManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AtyManager.getInstance().removeActivity(this);
    }
}
