/*
 * A selectable option with a name fixed in the constructor and a checked flag, which starts false
 * and is the only state that changes.
 */
package com.briretia.cleaning.ui.project.trainingPlan.person;

/**
 * 培训人员选项
 */
public class PersonBean {

    private String name;
    private boolean checked;

    public PersonBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
