/*
 * Builds a reusable alert-style dialog from one inflated layout. The layout has a title bar, a
 * message area, a custom-content frame, and a bottom bar with two button slots. Callers get a
 * shared instance from getInstance, chain the with/set methods to fill or hide regions, then call
 * show. Passing null text to a with method hides that region. Dismiss hides both buttons, so a
 * reused instance shows only the buttons set again before the next show. While the cancelable flag
 * is true, tapping the main layout dismisses the dialog.
 */
package com.galtanix.master.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.cloneapp.master.R;

public class NotifyDialog extends Dialog implements DialogInterface {

    private View mDialogView;
    RelativeLayout mMainLayoutView;
    private RelativeLayout mRelativeLayoutTopView;
    private LinearLayout mLinearLayoutMsgView;
    private FrameLayout mFrameLayoutCustomView;
    private LinearLayout mLinearLayoutContentView;
    private LinearLayout mLinearLayoutBottomView;
    private TextView mTitle;
    private TextView mMessage;
    private ImageView mIcon;
    private LinearLayout mButton1;
    private LinearLayout mButton2;
    private TextView mButton1Text;
    private TextView mButton2Text;
    /**
     * Holds the context of the most recent getInstance call; the next call compares against it to
     * decide whether the cached dialog can be reused.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context tmpContext;
    /**
     * The shared dialog returned by getInstance; it is replaced whenever a caller's context
     * differs from the stored one.
     */
    private static NotifyDialog instance;
    /**
     * Read by the main-layout click listener. Both isCancelable and isCancelableOnTouchOutside
     * write it, so whichever ran last decides whether a tap on the main layout dismisses.
     */
    boolean isCancelable = true;

    public NotifyDialog(Context context) {
        super(context);
        init(context);
    }

    public NotifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Returns the cached dialog when the caller's context equals the stored one; otherwise builds
     * a new one with the common_dialog style. Example: two calls from context A return the same
     * object, a call from B builds a fresh dialog, and a later call from A builds yet another.
     * Settings made on an old instance are not carried over.
     */
    public static NotifyDialog getInstance(Context context) {
        // On the first call instance is null, so the short-circuit keeps the still-null tmpContext
        // from being dereferenced.
        if (instance == null || !tmpContext.equals(context)) {
            synchronized (NotifyDialog.class) {
                // Checked again inside the lock so a thread that waited does not replace an
                // instance another thread just created.
                if (instance == null || !tmpContext.equals(context)) {
                    instance = new NotifyDialog(context, R.style.common_dialog);
                }
            }
        }
        // Updated after the check so the next call compares against this caller's context.
        tmpContext = context;
        return instance;
    }

    /**
     * Binds every region and button view once. All builder methods work on these references, and
     * both constructors run this first.
     */
    private void init(Context context) {
        mDialogView = View.inflate(context, R.layout.common_dialog, null);
        mMainLayoutView = mDialogView.findViewById(R.id.dialog_main);
        mRelativeLayoutTopView = mDialogView.findViewById(R.id.dialog_title);
        mLinearLayoutMsgView = mDialogView.findViewById(R.id.dialog_content);
        mFrameLayoutCustomView = mDialogView.findViewById(R.id.dialog_custom);
        mLinearLayoutContentView = mDialogView.findViewById(R.id.common_ll_content);
        mLinearLayoutBottomView = mDialogView.findViewById(R.id.dialog_bottom);
        mTitle = mDialogView.findViewById(R.id.dialog_title_text);
        mMessage = mDialogView.findViewById(R.id.dialog_txt_content);
        mIcon = mDialogView.findViewById(R.id.dialog_title_image);
        mButton1 = mDialogView.findViewById(R.id.dialog_back);
        mButton2 = mDialogView.findViewById(R.id.dialog_confirm);
        mButton1Text = mDialogView.findViewById(R.id.dialog_back_text);
        mButton2Text = mDialogView.findViewById(R.id.dialog_confirm_text);
        setContentView(mDialogView);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        // Tapping the outer main layout acts as a dismiss area; it checks only the isCancelable
        // field.
        mMainLayoutView.setOnClickListener(v -> {
            if (isCancelable)
                dismiss();
        });
    }

    /**
     * Null hides the view with GONE, so it takes no layout space; any non-null value, even an
     * empty string, shows it.
     */
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset on each dismiss so a shared instance does not keep buttons from an earlier use;
        // withButton1Text or withButton2Text must be called again to show them.
        mButton1.setVisibility(View.GONE);
        mButton2.setVisibility(View.GONE);
    }

    /**
     * Sets both the tap-to-dismiss flag and the framework's back-key cancel behavior.
     */
    public NotifyDialog isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCancelable(isCancelable);
        return this;
    }

    /**
     * Writes the same flag as isCancelable, plus the outside-touch behavior. Calling
     * isCancelable(false) and then this with true leaves the main layout dismissing on tap.
     */
    public NotifyDialog isCancelableOnTouchOutside(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public NotifyDialog setBottomViewInvisible() {
        mLinearLayoutBottomView.setVisibility(View.GONE);
        return this;
    }

    public NotifyDialog setButton1Click(View.OnClickListener listener) {
        mButton1.setOnClickListener(listener);
        return this;
    }

    public void setButton1Clickable(boolean clickable) {
        mButton1.setClickable(clickable);
    }

    public NotifyDialog setButton2Click(View.OnClickListener listener) {
        mButton2.setOnClickListener(listener);
        return this;
    }

    public void setButton2Clickable(boolean clickable) {
        mButton2.setClickable(clickable);
    }

    /**
     * Inflates the layout resource and makes it the only child of the custom frame, removing any
     * earlier custom view.
     */
    public NotifyDialog setCustomView(int id, Context context) {
        View resView = View.inflate(context, id, null);
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(resView);
        return this;
    }

    /**
     * Same replacement as the resource version, but with a ready view; the context argument is
     * unused. The view must have no parent, since addView rejects a view already attached
     * elsewhere.
     */
    public NotifyDialog setCustomView(View viewId, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(viewId);
        return this;
    }

    public NotifyDialog setIconInvisible() {
        mIcon.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the title and bottom bars and leaves the message area and custom frame as they were.
     */
    public NotifyDialog setOnlyContentVisible() {
        mRelativeLayoutTopView.setVisibility(View.GONE);
        mLinearLayoutBottomView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Also hides the common_ll_content container; the custom frame's own visibility is not
     * changed.
     */
    public NotifyDialog setOnlyCustomVisible() {
        mRelativeLayoutTopView.setVisibility(View.GONE);
        mLinearLayoutBottomView.setVisibility(View.GONE);
        mLinearLayoutContentView.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public NotifyDialog withButton1Text(CharSequence text) {
        // The bottom bar follows the text. Null hides the whole bar, including a button set
        // earlier, while this button is still marked visible and clickable.
        toggleView(mLinearLayoutBottomView, text);
        // Undoes setButton1Clickable(false) and the hiding done by dismiss.
        mButton1.setClickable(true);
        mButton1.setVisibility(View.VISIBLE);
        mButton1Text.setText(text);
        return this;
    }

    public NotifyDialog withButton2Text(CharSequence text) {
        // Same rule as button 1, and both buttons share the bar. The last call decides its
        // visibility, so withButton2Text(null) after withButton1Text("OK") hides both buttons.
        toggleView(mLinearLayoutBottomView, text);
        mButton2.setClickable(true);
        mButton2.setVisibility(View.VISIBLE);
        mButton2Text.setText(text);
        return this;
    }

    public NotifyDialog withIcon(Drawable d) {
        mIcon.setImageDrawable(d);
        return this;
    }

    public NotifyDialog withMessage(CharSequence text) {
        // Null hides the message area, and setText(null) also clears the old text.
        toggleView(mLinearLayoutMsgView, text);
        mMessage.setText(text);
        return this;
    }

    public NotifyDialog withMessageColor(int color) {
        mMessage.setTextColor(color);
        return this;
    }

    public NotifyDialog withTitle(CharSequence text) {
        // Null hides the whole title bar.
        toggleView(mRelativeLayoutTopView, text);
        mTitle.setText(text);
        return this;
    }

    public NotifyDialog withTitleColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }
}
