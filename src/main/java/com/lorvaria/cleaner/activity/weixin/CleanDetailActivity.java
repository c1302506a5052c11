/*
 * Shows the WeChat files of one content kind, chosen by an intent extra, split by last-modified
 * age into three tabs (last seven days, within half a year, older), and lets the user select and
 * delete them one tab at a time. onCreate wires the views and listeners, then loadFiles reads the
 * path map for that kind from WeChatFileStore on an IO thread and sorts the existing files into
 * age buckets. Back on the main thread it builds one ImageFileFragment per bucket. currentPage,
 * updated by the pager, decides which fragment the select-all box, the delete button and
 * updateSelection act on. The fragments stay null until the scan delivers, so every handler checks
 * them first.
 */
package com.lorvaria.cleaner.activity.weixin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.adapter.FragmentAdapter;
import com.lorvaria.cleaner.dialog.WeChatDeleteDialog;
import com.lorvaria.cleaner.fragment.ImageFileFragment;
import com.lorvaria.cleaner.model.ImageFileInfo;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.EventTracker;
import unnamed.StatusBarHelper;
import unnamed.FileSizeFormatter;
import unnamed.WeChatFileStore;

/**
 * Hosts three ImageFileFragment pages in a ViewPager; the delete button label carries the selected
 * size, which reportCleanEvent later parses back out of the text.
 */
public class CleanDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key holding one of the TYPE_ constants; a missing extra falls back to
     * TYPE_VIDEO in onCreate.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Content kinds; each one picks a title in onCreate and a WeChatFileStore key in loadFiles.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_FILE = 3;
    public static final int TYPE_EMOJI = 4;
    public static final int TYPE_VOICE = 5;

    /**
     * 186 × 86,400,000 ms = 16,070,400,000; files older than recentThresholdMillis but no older
     * than this land on the second page.
     */
    private long halfYearThresholdMillis = 16070400000L; // 186 天内算半年内，再早算更早
    /**
     * 7 × 86,400,000 ms = 604,800,000; the comparison in loadFiles is inclusive, so a file exactly
     * this old still counts as recent.
     */
    private long recentThresholdMillis = 604800000L; // 七天内算最近七天

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private TextView titleView;
    private TextView deleteView;

    private CheckBox selectAllView;

    private ImageView backView;

    /**
     * An ImageView that Glide fills with the loading drawable; bindFragments hides it once the
     * scan results are bound.
     */
    private ImageView progressBar;

    /**
     * Page 0; this and the two other fragments are null until bindFragments runs, which is why
     * every use checks them.
     */
    private ImageFileFragment recentFragment;
    /**
     * Subscription of the background scan, kept so onDestroy can dispose it.
     */
    private Disposable scan;
    private ImageFileFragment halfYearFragment;
    private ImageFileFragment moreFragment;

    /**
     * Index of the selected pager page (0 recent, 1 half year, 2 older), changed only in
     * onPageSelected.
     */
    private int currentPage = 0;

    private int contentType = TYPE_PHOTO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_detail);

        StatusBarHelper.setColor(this, Color.parseColor("#f8f8f8"));
        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 3 keeps every fragment alive, so a page keeps its selection
        // while the user swipes away from it.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = findViewById(R.id.tabs);
        titleView = findViewById(R.id.title);
        deleteView = findViewById(R.id.delete);
        selectAllView = findViewById(R.id.select_all);
        progressBar = findViewById(R.id.progressBar);
        backView = findViewById(R.id.back_button);

        Glide.with(this).load(R.drawable.wechat_loading).fitCenter()
                .into(progressBar);

        // Unknown values leave the title unset here, while loadFiles falls back to the photo key
        // for them.
        contentType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_VIDEO);
        switch (contentType) {
            case TYPE_PHOTO:
                titleView.setText("微信图片");
                break;
            case TYPE_VIDEO:
                titleView.setText("微信视频");
                break;
            case TYPE_FILE:
                titleView.setText("微信文件");
                break;
            case TYPE_EMOJI:
                titleView.setText("微信表情");
                break;
            case TYPE_VOICE:
                titleView.setText("微信语音");
                break;
            default:
                break;
        }

        // Tab titles come from the adapter's page titles, which exist only after loadFiles sets
        // the adapter.
        tabLayout.setupWithViewPager(viewPager);

        bindListeners();

        // Starts the asynchronous scan; the pager stays empty and the loading image visible until
        // it emits.
        loadFiles(viewPager);
    }

    /**
     * Sets the select-all box to the given flag and refreshes the delete button for the current
     * page. With nothing selected the button is disabled and shows a plain label; otherwise it is
     * enabled and labelled with the formatted selected size. While the current page's fragment is
     * still null, only the box changes.
     */
    public void updateSelection(boolean timeout) {
        selectAllView.setChecked(timeout);

        switch (currentPage) {
            case 0:
                if (recentFragment != null) {
                    if (recentFragment.getSelectedFiles().size() == 0) {
                        deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        deleteView.setEnabled(false);
                        deleteView.setText("删除");
                    } else {
                        deleteView.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        deleteView.setEnabled(true);
                        deleteView.setText("删除" + FileSizeFormatter.formatSize(recentFragment.getSelectedSize()));
                    }
                }
                break;
            case 1:
                if (halfYearFragment != null) {
                    if (halfYearFragment.getSelectedFiles().size() == 0) {
                        deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        deleteView.setEnabled(false);
                        deleteView.setText("删除");
                    } else {
                        deleteView.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        deleteView.setEnabled(true);
                        deleteView.setText("删除" + FileSizeFormatter.formatSize(halfYearFragment.getSelectedSize()));
                    }
                }
                break;
            case 2:
                if (moreFragment != null) {
                    if (moreFragment.getSelectedFiles().size() == 0) {
                        deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        deleteView.setEnabled(false);
                        deleteView.setText("删除");
                    } else {
                        deleteView.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        deleteView.setEnabled(true);
                        deleteView.setText("删除"+ FileSizeFormatter.formatSize(moreFragment.getSelectedSize()));
                    }
                }
                break;
        }
    }

    private void bindListeners() {
        // Deletion goes through a confirmation dialog whose delete callback is deleteSelected.
        deleteView.setOnClickListener(v -> {
            WeChatDeleteDialog dialog = new WeChatDeleteDialog(CleanDetailActivity.this);
            dialog.setOnDeleteListener(CleanDetailActivity.this::deleteSelected);
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The box has already toggled when the click arrives, so its new checked state is passed
        // straight to the current fragment.
        selectAllView.setOnClickListener(v -> {
            switch (currentPage) {
                case 0:
                    if (recentFragment != null) {
                        recentFragment.selectAll(selectAllView.isChecked());
                    }
                    break;
                case 1:
                    if (halfYearFragment != null) {
                        halfYearFragment.selectAll(selectAllView.isChecked());
                    }
                    break;
                case 2:
                    if (moreFragment != null) {
                        moreFragment.selectAll(selectAllView.isChecked());
                    }
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step so later clicks target the visible fragment, then
                // syncs the box and the button from that fragment's own selection state.
                currentPage = position;

                switch (currentPage) {
                    case 0:
                        if (recentFragment != null) {
                            selectAllView.setChecked(recentFragment.isAllSelected());

                            if (recentFragment.getSelectedFiles().size() == 0) {
                                deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                                deleteView.setEnabled(false);
                                deleteView.setText("删除");
                            } else {
                                deleteView.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                                deleteView.setEnabled(true);
                                deleteView.setText("删除" + FileSizeFormatter.formatSize(recentFragment.getSelectedSize()));
                            }
                        }
                        break;
                    case 1:

                        if (halfYearFragment != null) {
                            selectAllView.setChecked(halfYearFragment.isAllSelected());

                            if (halfYearFragment.getSelectedFiles().size() == 0) {
                                deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                                deleteView.setEnabled(false);
                                deleteView.setText("删除");
                            } else {
                                deleteView.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                                deleteView.setEnabled(true);
                                deleteView.setText("删除" + FileSizeFormatter.formatSize(halfYearFragment.getSelectedSize()));
                            }
                        }
                        break;
                    case 2:

                        if (moreFragment != null) {
                            selectAllView.setChecked(moreFragment.isAllSelected());

                            if (moreFragment.getSelectedFiles().size() == 0) {
                                deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                                deleteView.setEnabled(false);
                                deleteView.setText("删除");
                            } else {

                                deleteView.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                                deleteView.setEnabled(true);
                                deleteView.setText("删除" + FileSizeFormatter.formatSize(moreFragment.getSelectedSize()));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Runs after the dialog confirms: it reports, then deletes the current page's selection and
     * resets the box and button. The button is disabled first so a second tap cannot start another
     * delete. Within this screen it is enabled again only by updateSelection or a page change.
     */
    private void deleteSelected(boolean select) {
        deleteView.setEnabled(false);

        switch (currentPage) {
            case 0:
                if (recentFragment != null) {


                    // The report must run before the label is reset to the bare "删除" below,
                    // because reportCleanEvent reads the size from that label.
                    reportCleanEvent(currentPage, recentFragment.getSelectedFiles().size());
                    recentFragment.deleteSelected();

                    // Resets the box and button to the empty-selection state directly rather than
                    // reading it back from the fragment.
                    selectAllView.setChecked(false);
                    deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    deleteView.setText("删除");
                }

                break;
            case 1:
                if (halfYearFragment != null) {

                    reportCleanEvent(currentPage, halfYearFragment.getSelectedFiles().size());
                    halfYearFragment.deleteSelected();

                    selectAllView.setChecked(false);
                    deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    deleteView.setText("删除");
                }
                break;
            case 2:
                if (moreFragment != null) {


                    reportCleanEvent(currentPage, moreFragment.getSelectedFiles().size());

                    moreFragment.deleteSelected();
                    selectAllView.setChecked(false);
                    deleteView.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    deleteView.setText("删除");
                }
                break;
        }

    }

    /**
     * Builds analytics parameters for a finished clean. They hold the size parsed from the delete
     * label, the file count, a time value of 100 per file, the title as the kind, and the page
     * index as an age bucket.
     */
    private void reportCleanEvent(int index, int size) {
        String clean_ram_str;
        // 从删除按钮的文字中取出清理大小（去掉前面的“删除”和末尾的单位）
        StringBuilder clean_ram_str_StringBuilder = new StringBuilder(deleteView.getText());
        // Labels without "MB" are treated as a smaller unit, and their number is divided by 1000
        // below.
        boolean clean_type = clean_ram_str_StringBuilder.indexOf("MB") == -1;
        float clean_ram = 0;
        int clean_time;
        int clean_selected;
        String clean_types;
        String doing_state;
        String contents_time;

        // Strips the two-character "删除" prefix here and then the two-character unit, so "删除12.5MB"
        // becomes "12.5" and clean_ram is 12.5.
        if (clean_ram_str_StringBuilder.length() > 2) {
            clean_ram_str_StringBuilder.delete(0, 2);
        }

        // For a bare "删除" the first strip is skipped, since the length is not over 2, but this one
        // empties the text. Parsing then fails below and clean_ram stays 0.
        if (clean_ram_str_StringBuilder.length() >= 2) {
            clean_ram_str_StringBuilder.delete(clean_ram_str_StringBuilder.length() - 2, clean_ram_str_StringBuilder.length());
        }
        clean_ram_str = clean_ram_str_StringBuilder.toString();

        // Any parse failure leaves clean_ram at 0 instead of aborting the report.
        try {
            if (clean_type) {
                clean_ram = Float.valueOf(clean_ram_str) / 1000;
            } else {
                clean_ram = Float.valueOf(clean_ram_str);
            }
        } catch (Exception e) {
        }


        clean_selected = size;
        // For example, three files give a clean_time of 300.
        clean_time = 100 * size;

        clean_types = titleView.getText().toString();
        doing_state = "已完成";

        // Maps the page index to its bucket label; any index other than 0 or 1 counts as older.
        if (index == 0) {
            contents_time = "最近7天";
        } else if (index == 1) {
            contents_time = "半年内";
        } else {
            contents_time = "更早";
        }


        try {
            JSONObject params = new JSONObject();
            params.put("clean_ram", clean_ram);
            params.put("clean_selected", clean_selected);
            params.put("clean_time", clean_time);
            params.put("clean_type", clean_types);
            params.put("doing_state", doing_state);
            params.put("contents_time", contents_time);
            params.put("open_entrance", EventTracker.getOpenEntrance());

        } catch (Exception e) {
        }
    }

    /**
     * Scans on an IO thread and delivers on the main thread; the parameter refers to the same
     * pager that onCreate stored in the field.
     */
    private void loadFiles(ViewPager viewPager) {
        // The emitted list is positional: indices 0 to 2 hold the byte totals and 3 to 5 the file
        // lists for recent, half year and older. bindFragments reads it by those indices.
        scan = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                List<Object> result = new ArrayList<>();

                List<ImageFileInfo> recent = new ArrayList<>();
                List<ImageFileInfo> half = new ArrayList<>();
                List<ImageFileInfo> more = new ArrayList<>();

                // Only the map's keys, which are file paths, are used; its values are ignored
                // here.
                Map<String, Long> allWechatFiles = null;
                switch (contentType) {
                    case TYPE_PHOTO:
                        allWechatFiles = WeChatFileStore.getInstance().getFileMap("key_chat_photo");
                        break;
                    case TYPE_VIDEO:
                        allWechatFiles = WeChatFileStore.getInstance().getFileMap("key_chat_video");
                        break;
                    case TYPE_FILE:
                        allWechatFiles = WeChatFileStore.getInstance().getFileMap("key_chat_file");
                        break;
                    case TYPE_EMOJI:
                        allWechatFiles = WeChatFileStore.getInstance().getFileMap("key_chat_emoji");
                        break;
                    case TYPE_VOICE:
                        allWechatFiles = WeChatFileStore.getInstance().getFileMap("key_chat_voice");
                        break;
                    default:
                        allWechatFiles = WeChatFileStore.getInstance().getFileMap("key_chat_photo");
                        break;
                }

                long overSetTime = 0;
                long monthOfTime = 0;
                long lastWeekSize = 0;

                // Paths that no longer exist or are not regular files are skipped and counted in
                // no bucket.
                for (String path : allWechatFiles.keySet()) {
                    File imageFile = new File(path);
                    if (imageFile.exists() && imageFile.isFile()) {
                        // Age is the current time minus the last-modified time. For example, a
                        // file 10 days old (864,000,000 ms) fails this test but passes the
                        // half-year one.
                        if ((System.currentTimeMillis() - imageFile.lastModified()) <= recentThresholdMillis) {
                            lastWeekSize += imageFile.length();
                            recent.add(new ImageFileInfo(imageFile, false, contentType));
                        } else if ((System.currentTimeMillis() - imageFile.lastModified()) <= halfYearThresholdMillis) {
                            overSetTime += imageFile.length();
                            half.add(new ImageFileInfo(imageFile, false, contentType));
                        } else {
                            monthOfTime += imageFile.length();
                            more.add(new ImageFileInfo(imageFile, false, contentType));
                        }
                    }
                }
                result.add(lastWeekSize);
                result.add(overSetTime);
                result.add(monthOfTime);

                result.add(recent);
                result.add(half);
                result.add(more);

                // There is a single emission followed by completion, so bindFragments runs once
                // per scan.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The cast matches the List<Object> built in subscribe.
                        bindFragments((List<Object>) o);
                    }

                    // Creates the three fragments in page order, so adapter positions match the
                    // currentPage values 0, 1 and 2. Each tab title shows its bucket's total in
                    // megabytes.
                    public void bindFragments(List<Object> result) throws Exception {
                        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
                        recentFragment = ImageFileFragment.newInstance(contentType, (ArrayList<ImageFileInfo>) result.get(3));
                        adapter.addFragment(recentFragment, "最近七天(" + FileSizeFormatter.toMegabytes((long) result.get(0)) + "M)");
                        halfYearFragment = ImageFileFragment.newInstance(contentType, (ArrayList<ImageFileInfo>) result.get(4));
                        adapter.addFragment(halfYearFragment, "半年内(" + FileSizeFormatter.toMegabytes((long) result.get(1)) + "M)");
                        moreFragment = ImageFileFragment.newInstance(contentType, (ArrayList<ImageFileInfo>) result.get(5));
                        adapter.addFragment(moreFragment, "更早(" + FileSizeFormatter.toMegabytes((long) result.get(2)) + "M)");

                        // Setting the adapter also fills the tabs linked to the pager in onCreate.
                        viewPager.setAdapter(adapter);

                        // Hidden only on success; if the scan fails, the loading image stays up.
                        progressBar.setVisibility(View.GONE);

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A scan still running no longer calls back into the destroyed screen.
        if (scan != null) {
            scan.dispose();
        }
    }
}
