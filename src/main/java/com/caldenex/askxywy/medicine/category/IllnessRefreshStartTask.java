package com.caldenex.askxywy.medicine.category;

/**
 * Posted to the main looper by refreshByIllness, only when the controller's listener was non-null,
 * to call showLoading there.
 */
class IllnessRefreshStartTask implements Runnable {
    final MedicineListController controller;

    IllnessRefreshStartTask(MedicineListController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.listener.showLoading();
    }
}
