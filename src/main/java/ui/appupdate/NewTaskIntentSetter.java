package ui.appupdate;

import android.content.Intent;

import j4.e_2;

import kotlin.Unit;

import functions.l_2;

import z7.h_2;

/**
 * Sets NEW_TASK and CLEAR_TASK, replacing any earlier flags, so the target starts a fresh task.
 */
public final class NewTaskIntentSetter extends h_2 implements l_2 {
    public static final NewTaskIntentSetter INSTANCE = new NewTaskIntentSetter();

    public NewTaskIntentSetter() {
        super(1);
    }

    @Override
    public Object h(Object o) {
        Intent receiver = (Intent) o;
        e_2.l(receiver, "it");
        receiver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Unit.INSTANCE;
    }


}
