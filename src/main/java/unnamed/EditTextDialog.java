/*
 * Shows a centered, size-to-content dialog with a title, a text field, a close icon and a save
 * button. The constructor inflates the layout, looks up the views, fills in default texts, wires
 * the clicks and finally sets the given title. Save passes the typed text to the InputListener and
 * closes the dialog, while close only dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.debugtools.R;

public class EditTextDialog extends Dialog {
    private View rootView;
    private ImageView closeView;
    private EditText editText;
    private TextView titleView;
    private TextView saveView;
    /**
     * Must be set with setInputListener before save is tapped, because the save click calls it
     * without a null check.
     */
    private InputListener callback;

    public void setInputListener(InputListener callback) {
        this.callback = callback;
    }

    public EditTextDialog(Context context, String title) {
        super(context, R.style.NormalDialogStyle);
        // Window feature requests have to come before setContentView, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = View.inflate(context, R.layout.dialog_edit_item, null);
        Window window = getWindow();
        // Removing the decor view's padding leaves no gap around the inflated content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setContentView(rootView, layoutParams);
        // The views must be bound before the default texts and listeners below use them.
        bindViews();
        setDefaultTexts();
        setListeners();
        // Set last so it replaces the default title.
        titleView.setText(title);

    }
    private void bindViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        closeView = rootView.findViewById(R.id.iv_close);
        editText = rootView.findViewById(R.id.et_content);
        saveView = rootView.findViewById(R.id.tv_save);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);

        if (windowManager != null) {
            Point screenSize = new Point();
            // Before API 17 only getSize exists, and it leaves out system decorations; later
            // levels use the full physical size.
            if (Build.VERSION.SDK_INT < 17) {
                windowManager.getDefaultDisplay().getSize(screenSize);
            } else {
                windowManager.getDefaultDisplay().getRealSize(screenSize);
            }

            // The field's maximum height is half the screen width, for example 540 px on a screen
            // 1080 px wide.
            editText.setMaxHeight(screenSize.x / 2);
        }
    }

    private void setDefaultTexts() {
        titleView.setText("默认标题");
        editText.setHint("请输入");
        saveView.setText("保存");
    }

    private void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses without calling the listener, so the typed text is dropped.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener runs before dismiss and gets the text exactly as typed, which may
                // be empty.
                callback.onInputConfirmed(editText.getText().toString());
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface InputListener {
        void onInputConfirmed(String content);
    }
}
