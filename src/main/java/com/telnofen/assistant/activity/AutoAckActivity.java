/*
 * Screen for editing a list of match-to-ack rules held by a MatchParserManager. onCreate injects
 * the views, reloads the manager, then builds a RecyclerView whose adapter gets the manager's
 * list. Add, delete, import and drag-to-reorder each change that list and then notify the adapter.
 * Edits are saved only when confirm passes hex validation and calls save; the back button just
 * finishes. Import replaces the list with one rule per line of a picked text file, and forward
 * shares the manager's text form as a temporary file.
 */
package com.telnofen.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.FileUtils;
import com.common.utils.LogUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.AutoAckListAdapter;
import com.telnofen.assistant.autoack.MatchParserManager;
import com.telnofen.assistant.autoack.MatchToAckParser;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.utils.ActivityUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_autoack)
public class AutoAckActivity extends BaseActivity {
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;

    @ViewInject(R.id.iv_top_back)
    ImageView iv_top_back;

    @ViewInject(R.id.tv_top_title)
    TextView tv_top_title;

    @ViewInject(R.id.rightview)
    View rightview;

    @ViewInject(R.id.sendlist_view)
    RecyclerView sendlist_view;


    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;

    @ViewInject(R.id.sw_enable)
    ImageButton sw_enable;

    /**
     * Deletion removes items from the list returned by getList and then notifies this adapter, so
     * the adapter is expected to show that same list.
     */
    private AutoAckListAdapter adapter;
    /**
     * Index to scroll to after the delay in scrollToBottom; an add sets it to the last index.
     */
    int scrollPositiion = 0;

    MatchParserManager matchParserManager = new MatchParserManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Runs before initUI because initUI reads the list and the enabled flag from the manager.
        loadData();
        initUI();
    }

    private void initUI() {
        topLayout.setKeepScreenOn(true);
        iv_top_back.setVisibility(View.VISIBLE);
        tv_top_title.setText(getString(R.string.autoack));

        sendlist_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoAckListAdapter(matchParserManager.getList());
        sendlist_view.setAdapter(adapter);

        // Only vertical dragging is enabled; the swipe directions are 0, so onSwiped is never
        // triggered.
        ItemTouchHelper swipeAndDragHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //此处处理左右侧滑，本例不需要
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //更新数据源
                //刷新UI
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // The adapter reorders the data; returning true tells ItemTouchHelper the move was
                // done, so the drag continues from the new position.
                adapter.onItemMove(fromPosition, toPosition);
                return true;
            }
        });
        swipeAndDragHelper.attachToRecyclerView(sendlist_view);

        // The selected state of the switch stands for the manager's enabled flag.
        sw_enable.setSelected(matchParserManager.isEnabled());
    }

    void loadData() {
        matchParserManager.reaload();

    }

    @Event(value = R.id.sw_enable, type = View.OnClickListener.class)
    private void onEnableClick(View v) {
        try {
            // Flips the switch first, so the value passed to setEnabled is the new state.
            sw_enable.setSelected(!sw_enable.isSelected());
            matchParserManager.setEnabled(sw_enable.isSelected());
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    @Event(value = R.id.tv_forwardMatchData, type = View.OnClickListener.class)
    private void onForwardClick(View v) {
        try {
            // An empty list shows a toast and creates no file.
            if (matchParserManager.getList().size() == 0) {
                ToastUtils.show(this, getString(R.string.notDataToForward));
                return;
            }
            File tempFile = FileUtils.createTempFile(this, ConstantValues.TempDir, "autoackdata", ".txt");
            FileUtils.writeText(tempFile, matchParserManager.toString());
            ActivityUtils.shareFile(this, tempFile);
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    @Event(value = R.id.tv_importMatchData, type = View.OnClickListener.class)
    private void onImportClick(View v) {
        try {
            ActivityUtils.selectFile(this, "text/plain", ConstantValues.REQUEST_CODE_PICK_FILE);
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code is ignored.
        if (resultCode == RESULT_OK && (requestCode == ConstantValues.REQUEST_CODE_PICK_FILE)) {
            InputStream is = ActivityUtils.readFile(this, data);
            if (is != null) {
                // try-with-resources closes the reader and the stream. Every line, blank ones
                // included, becomes one parser. The list is replaced only after all lines are
                // read, so if reading or parsing throws, the old list stays.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    ArrayList<MatchToAckParser> items = new ArrayList<>();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        items.add(new MatchToAckParser(line));
                    }
                    matchParserManager.reset(items);
                    // A full refresh is used because reset swaps the entire contents.
                    adapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtils.show(this, e.getMessage());
                }
            }
        }
    }

    @Event(value = R.id.tv_deleteMatchData, type = View.OnClickListener.class)
    private void onDeleteMatchDataClick(View view) {
        ArrayList<MatchToAckParser> parsers = matchParserManager.getList();
        // Walks backwards, so removing index i does not shift the indices still to be visited. For
        // example, with rows 1 and 3 of 5 selected, row 3 is removed first, then row 1, and each
        // notifyItemRemoved gets the correct position.
        for (int i = parsers.size() - 1; i >= 0; i--) {
            MatchToAckParser parser = parsers.get(i);
            if (parser.isSelected()) {
                parsers.remove(parser);
                adapter.notifyItemRemoved(i);
            }
        }
    }


    @Event(value = R.id.tv_addMatchData, type = View.OnClickListener.class)
    private void onAddMatchDataClick(View view) {
        // addNew reports whether a rule was appended. On success the new rule is taken to be at
        // the end, at index size - 1.
        boolean isok = matchParserManager.addNew(this);
        if (isok) {
            int i = matchParserManager.getList().size() - 1;
            adapter.notifyItemInserted(i);
            scrollPositiion = i;
            scrollToBottom();
        }
    }


    @Event(value = R.id.tv_confirm, type = View.OnClickListener.class)
    private void onConfirmClick(View view) {
        try {
            for (MatchToAckParser parser : matchParserManager.getList()) {
                // The first invalid rule shows a toast and returns, so nothing is saved until
                // every rule passes.
                if (parser.getMatchType() == ConstantValues.DataType_Hex && !StringUtils.isHexString(parser.getMatchContent())) {
                    ToastUtils.show(this, parser.getName() + " " + getString(R.string.matchmodule) + getString(R.string.autoackmustbeHex));
                    return;
                }
                // A hex rule type likewise requires the ack content to be hex.
                if (parser.getRuleType() == ConstantValues.DataType_Hex && !StringUtils.isHexString(parser.getContent())) {
                    ToastUtils.show(this, parser.getName() + " " + getString(R.string.ackmodule) + getString(R.string.autoackmustbeHex));
                    return;
                }
            }
            // Saves before setting RESULT_OK, so the caller sees success only after save returned
            // without throwing.
            matchParserManager.save();
            setResult(RESULT_OK, new Intent());
            finish();
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }


    @Event(value = R.id.iv_top_back, type = View.OnClickListener.class)
    private void onTopBackClick(View view) {
        finish();
    }

    void scrollToBottom() {
        // The 100 ms delay gives the RecyclerView time to lay out the inserted row before it
        // scrolls to it.
        sendlist_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendlist_view.scrollToPosition(scrollPositiion);
            }
        }, 100);
    }
}
