package com.zk.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zk.dao.ProjectDao;
import com.zk.model.ProjectItem;

class AddProjectClickListener implements View.OnClickListener {
    final ProjectActivity activity;
    private final EditText nameInput;
    private final EditText typeInput;
    private final EditText formulaInput;
    private final Dialog dialog;

    AddProjectClickListener(ProjectActivity activity, EditText nameInput, EditText typeInput, EditText unitInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.typeInput = typeInput;
        this.formulaInput = unitInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = this.nameInput.getText().toString().trim();
        String type = this.typeInput.getText().toString().trim();
        String formula = this.formulaInput.getText().toString().trim();
        String remark = "";
        // New items always start with an empty remark and a sort value of 0.
        double sort = 0.0d;
        // Any of the three fields left empty or as spaces stops the save and keeps the dialog
        // open.
        if (name.equals("") || type.equals("") || formula.equals("")) {
            Toast.makeText(this.activity, "项目名称或类型或单位或公式不能为空", 0).show();
            return;
        }
        ProjectDao dao = new ProjectDao(this.activity.getApplicationContext());
        dao.insertProjectItem(this.activity.category, type, name, remark, sort, formula);
        // The id comes from getMaxId after the insert, which assumes the new row has the highest
        // id.
        ProjectItem projectItem = new ProjectItem(dao.getMaxId(), this.activity.category, type, name, remark, sort, formula);
        // The in-memory list is updated and the adapter notified, so the new row shows without
        // reloading from the database.
        ProjectActivity.projectItems.add(projectItem);
        ProjectActivity.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
