/*
 * Loads seven chart data sets for a statistics screen and hands each one to the view. Every public
 * method starts its own background thread. That thread fetches one list from StatDao for the
 * current user and a begin/end date range, then posts the list back to the UI thread, where the
 * matching view method draws a line or pie chart. The activity is held only weakly, so a fetch
 * started after the activity is collected does nothing. The methods share no mutable state, so
 * they can run at the same time and in any order, and each chart is drawn when its own reply
 * arrives.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.bean.AreaTask;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.FinishRate;
import com.jalvilio.vkadvanced.bean.InfoFrom;
import com.jalvilio.vkadvanced.bean.ProductClassify;
import com.jalvilio.vkadvanced.bean.SatisfyRate;
import com.jalvilio.vkadvanced.bean.ServiceType;
import com.jalvilio.vkadvanced.bean.TaskTrend;
import com.jalvilio.vkadvanced.dao.StatDao;
import com.jalvilio.vkadvanced.inter.IDataCenterView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Each public method follows the same fetch-then-post pattern; only the StatDao call, the element
 * type and the view method differ.
 */
public class DataCenterPresenter extends Presenter {
    private IDataCenterView view;
    /**
     * Weak, so a pending thread does not by itself keep the screen alive; each thread reads it
     * once and stops if it is null.
     */
    private WeakReference<Activity> wact;

    public DataCenterPresenter(IDataCenterView view, Activity act) {
        this.view = view;
        this.wact = new WeakReference<Activity>(act);

        // The view is set up from the constructor, in this order, on the thread that creates the
        // presenter, so the view must be ready for these three calls by then.
        view.initHead();
        view.initView();
        view.addListener();
    }

    /**
     * Fetches task counts over the date range and draws them as a line chart; the dates go to
     * StatDao unchanged, so they must already be in the format StatDao expects.
     */
    public void getTaskTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            // Kept in the Runnable rather than as a local so the inner UI Runnable can read it; it
            // stays null if the request throws IOException.
            List<TaskTrend> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    // The activity is taken once before the request; the thread ends if it has
                    // already been collected.
                    lists = StatDao.getInstance(act).getTaskTrend(DataClass.getUser(act), beginDate, endDate);
                } catch (IOException e) {
                    // A failed request is only logged; the UI step still runs and draws nothing
                    // because lists is null.
                    e.printStackTrace();
                }
                // Posts back through the activity taken before the request.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only null is filtered out, so an empty list from the DAO still reaches
                        // the chart.
                        if (lists != null) {
                            view.showTaskTrendLineChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern as getTaskTrend, drawing service-type shares as a pie chart.
     */
    public void getServiceTypeTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            List<ServiceType> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    lists = StatDao.getInstance(act).getServiceTypeTrend(DataClass.getUser
                            (act), beginDate, endDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lists != null) {
                            view.showServiceTypePieChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern, drawing info-source shares as a pie chart.
     */
    public void getInfoFromTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            List<InfoFrom> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    lists = StatDao.getInstance(act).getInfoFromTrend(DataClass.getUser
                            (act), beginDate, endDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lists != null) {
                            view.showInfoFromPieChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern, drawing product-classification shares as a pie chart.
     */
    public void getProductClassifyTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            List<ProductClassify> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    lists = StatDao.getInstance(act).getProductClassifyTrend(DataClass
                            .getUser(act), beginDate, endDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lists != null) {
                            view.showProductClassifyPieChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern, drawing per-area task shares as a pie chart.
     */
    public void getAreaTaskTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            List<AreaTask> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    lists = StatDao.getInstance(act).getAreaTaskTrend(DataClass.getUser
                            (act), beginDate, endDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lists != null) {
                            view.showAreaTaskPieChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern, drawing satisfaction rates as a line chart.
     */
    public void getSatisfyTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            List<SatisfyRate> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    lists = StatDao.getInstance(act).getSatisfyTrend(DataClass.getUser
                            (act), beginDate, endDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lists != null) {
                            view.showSatisfyRateLineChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern, drawing finish rates as a line chart.
     */
    public void getFinishTrend(final String beginDate, final String endDate) {
        new Thread(new Runnable() {
            List<FinishRate> lists = null;

            @Override
            public void run() {
                final Activity act = wact.get();
                if (act == null) {
                    return;
                }
                try {
                    lists = StatDao.getInstance(act).getFinishTrend(DataClass.getUser
                            (act), beginDate, endDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lists != null) {
                            view.showFinishRateLineChat(lists);
                        }
                    }
                });
            }
        }).start();
    }

}
