package com.caldenex.askxywy.fragments;

import android.content.Intent;

class DrugNavigationCallback implements b.b.a.a.a_2.a_3 {
    final DrugFragment owner;

    DrugNavigationCallback(DrugFragment owner) {
        this.owner = owner;
    }

    /**
     * The owner builds the intent, then the owner launches it.
     */
    @Override
    public void a() {
        Intent intent = this.owner.createIntent();
        this.owner.launchIntent(intent);
    }
}
