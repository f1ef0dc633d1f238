/*
 * Runnable that turns on the presenter view's refreshing indicator when it runs.
 */
package com.caldenex.askxywy.home.feed;

class RedMineRefreshTask implements Runnable {

    final HomePresenter owner;

    RedMineRefreshTask(HomePresenter owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.view.setRefreshing(true);
    }
}
