/*
 * Lets the user pick an exam type from a hosted ListFragment and hands the choice back to the
 * caller as an activity result when the done menu item is pressed.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.bean.TypeBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.ui.fragment.ListFragment;
import com.rallabex.red.utils.Utils;

public class SelectTypeActivity extends BaseActivity {

    /**
     * Kept so the done action can ask the fragment for the current choice.
     */
    private ListFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        setToolbarTitle(R.string.select_exam_info);
        fragment = new ListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.ac_select_type, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_type, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than done falls through to the base handling.
        if (item.getItemId() != R.id.select_type_done) {
            return super.onOptionsItemSelected(item);
        }
        TypeBean.TypeItem type = fragment.getSelectTypeItem();
        // With nothing chosen, a toast prompt is shown and the screen stays open.
        if (type == null) {
            Utils.toast("请选择考试类型");
        } else {
            // The caller reads the type id from RESULT_DATA and its name from RESULT_DATA2.
            setResult(RESULT_OK, new Intent().putExtra(Constants.RESULT_DATA, type.getId())
                    .putExtra(Constants.RESULT_DATA2, type.getName()));
            finish();
        }
        return true;
    }
}
