/*
 * Handles the confirm button of an add-item dialog. It reads and trims the three text fields and
 * rejects the entry if any of them is blank. Otherwise it stores a new item through ProjectDao,
 * appends it to ProjectActivity's static list, refreshes the static adapter and then closes the
 * dialog.
 */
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
    private final EditText unitInput;
    private final Dialog dialog;

    AddProjectClickListener(ProjectActivity activity, EditText nameInput, EditText typeInput, EditText unitInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.typeInput = typeInput;
        this.unitInput = unitInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = this.nameInput.getText().toString().trim();
        String type = this.typeInput.getText().toString().trim();
        String unit = this.unitInput.getText().toString().trim();
        String formula = "";
        // New items always start with an empty formula and a quantity of 0.
        double quantity = 0.0d;
        // Because of the trim above, a field of only spaces counts as blank; returning here keeps
        // the dialog open so the user can correct the input.
        if (name.equals("") || type.equals("") || unit.equals("")) {
            Toast.makeText(this.activity, "项目名称或类型或单位或公式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ProjectDao dao = new ProjectDao(this.activity.getApplicationContext());
        dao.insertProjectItem(this.activity.projectName, type, name, formula, quantity, unit);
        // The id is read back with getMaxId right after the insert so that the in-memory copy
        // carries the id of the row just stored.
        ProjectItem projectItem = new ProjectItem(dao.getMaxId(), this.activity.projectName, type, name, formula, quantity, unit);
        ProjectActivity.projectItems.add(projectItem);
        // Without this call the list view would not show the appended item.
        ProjectActivity.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
