package com.lanvitor.taldano.ui.notifications;

import android.view.View;

import app.ui.CalcHelpers;

/**
 * The Notifications tiles, three views per tool in the order button, icon, info image: kinds 0-2
 * the calories burned (multi-sport) calculator, 3-5 the runners' tools (pace calculator), 6-8 the
 * units converter. The button and the icon open the screen; the info image opens its help page.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;
    public final int kind;
    public final CalcHelpers screenIds = new CalcHelpers();

    public NotificationClickListener(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                fragment.openTab(screenIds.codeOne);
                return;
            case 2:
                fragment.showMessage("https://fitness-app.example/calories-burned-calculator.htm");
                return;
            case 3:
            case 4:
                fragment.openTab(screenIds.codeSeven);
                return;
            case 5:
                fragment.showMessage("https://www.trainerapps.example/pace-calculator.htm");
                return;
            case 6:
            case 7:
                fragment.openTab(screenIds.codeThree);
                return;
            default:
                fragment.showMessage("https://www.trainerapps.example/faq.htm");
        }
    }
}
