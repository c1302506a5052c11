/*
 * Shows a centered, size-to-content dialog that lists ExpandItems in a RecyclerView backed by
 * ChangeItemAdapter. Confirm hands the item at the adapter's selected position to the
 * ItemSelectListener and then closes. Close and back both reset the adapter's selection. The
 * constructor stores the list and the context first, because setupList builds the adapter and the
 * layout manager from them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.debugtools.R;
import com.obraren.debugtools.adapter.ChangeItemAdapter;
import com.obraren.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class SelectItemDialog extends Dialog {
    private View rootView;
    private ImageView closeView;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView saveView;
    private ChangeItemAdapter adapter;
    private List<ExpandItem> items;
    /**
     * Must be set with setCallback before confirm is tapped, because the confirm click calls it
     * without a null check.
     */
    private ItemSelectListener callback;
    private Context context;

    public void setCallback(ItemSelectListener callback) {
        this.callback = callback;
    }

    public SelectItemDialog(Context context, String title, List<ExpandItem> models) {
        super(context, R.style.NormalDialogStyle);
        // The adapter gets this same list reference, so its positions index straight into items.
        items = models;
        this.context = context;

        // The feature request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = View.inflate(context, R.layout.dialog_select, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setContentView(rootView, layoutParams);
        // Views are bound before setupList and setListeners use them.
        bindViews();
        setupList();
        setListeners();
        titleView.setText(title);
    }

    private void bindViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        closeView = rootView.findViewById(R.id.iv_close);
        saveView = rootView.findViewById(R.id.tv_save);
        recyclerView = rootView.findViewById(R.id.rlv_content);
    }

    private void setupList() {
        saveView.setText("确认");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChangeItemAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing resets the adapter's selection and reports nothing to the callback.
                adapter.resetSelection();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The selected position must be a valid index into items, or get throws
                // IndexOutOfBoundsException.
                callback.onItemSelected(items.get(adapter.getSelectedPosition()));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs the Dialog's usual back handling first, then the selection is reset if an
        // adapter exists.
        super.onBackPressed();
        if(adapter != null){
            adapter.resetSelection();
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(ExpandItem item);
    }

}
