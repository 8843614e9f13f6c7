/*
 * Builds the dialog's view in code: a vertical rounded panel holding a title, a description and an
 * end-aligned action text. The action and cancellation are wired to one listener. The setters
 * return the dialog, so texts can be chained before show(). They change only text, so calling them
 * after show() updates the visible dialog.
 */
package xf.app.shuati.vip.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.utils.DensityUtil;
import xf.app.shuati.vip.utils.DrawableUtil;

/**
 * Message dialog with a title, a description and a confirm button. The listener hears
 * confirm = true when the button is tapped and false when the dialog is cancelled (back key or a
 * tap outside); the dialog closes either way.
 */
public class ConfirmDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final TextView tvTitle;
    private final TextView tvDesc;
    private final TextView tvPositive;

    /**
     * listener must be non-null, since both callbacks call it directly.
     */
    public ConfirmDialog(Context context, int themeResId, final OnCloseListener listener) {
        super(context, themeResId);
        int padding = DensityUtil.dp2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is halved because the action text below adds its own half padding:
        // 16dp on the sides, 8dp at the bottom.
        root.setPadding(padding, padding, padding, padding / 2);
        root.setMinimumWidth(DensityUtil.dp2px(context, 280));
        root.setBackground(DrawableUtil.generateDrawable(Style.white1, DensityUtil.dp2px(context, 8)));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Style.gray1);
        tvTitle.setTextSize(17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);

        tvDesc = new TextView(context);
        tvDesc.setTextColor(Style.gray2);
        tvDesc.setTextSize(15);
        // Half padding above and below separates the description from the title and the action.
        tvDesc.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(tvDesc);

        tvPositive = new TextView(context);
        tvPositive.setTextColor(Style.themeA1);
        tvPositive.setTextSize(15);
        tvPositive.setPadding(padding, padding / 2, 0, padding / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        root.addView(tvPositive, params);

        setContentView(root);

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so a tap reports true exactly once
                // and never also false.
                dismiss();
                listener.onClick(ConfirmDialog.this, true);
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Passes the dialog itself rather than the DialogInterface argument, so the
                // listener gets the same object in both cases.
                listener.onClick(ConfirmDialog.this, false);
            }
        });
    }

    public ConfirmDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setDesc(String desc) {
        tvDesc.setText(desc);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text) {
        tvPositive.setText(text);
        return this;
    }
}
