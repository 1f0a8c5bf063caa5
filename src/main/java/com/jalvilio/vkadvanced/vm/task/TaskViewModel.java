/*
 * Each action forwards to a TaskRepository along with the LiveData that should receive its result.
 * Observers read those same holders through the lazily creating getters. Failures go to the error
 * LiveData of the base class, which the repository receives at construction.
 */
package com.jalvilio.vkadvanced.vm.task;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.jalvilio.network.bean.BaseResult;
import com.jalvilio.vkadvanced.base.BaseViewModel;
import com.jalvilio.vkadvanced.bean.CommpanySigned;
import com.jalvilio.vkadvanced.repository.TaskRepository;

import java.util.List;

public class TaskViewModel extends BaseViewModel {
    //签收执
    private MutableLiveData<List<CommpanySigned>> mCommpanySignedLive;

    //提交签收
    private MutableLiveData<BaseResult> mSubmitCommpanySignedLive;

    private TaskRepository mTaskRepository;
    public TaskViewModel(Application application) {
        super(application);

        mTaskRepository = new TaskRepository(application, getErrorLive());
    }

    public void getSigningOutletsData() {

        // The getter is passed instead of the field so that the holder exists before the
        // repository posts into it.
        mTaskRepository.getSigningOutletsData(getCommpanySignedLive());
    }

    public void saveCommpanySigned(int id, CommpanySigned commpanySigned) {
        mTaskRepository.saveCommpanySigned(id, commpanySigned, getSubmitCommpanySignedLive());
    }

    public MutableLiveData<List<CommpanySigned>> getCommpanySignedLive() {
        // Lazy creation keeps a single instance, so observers attached before or after a request
        // watch the same holder.
        if (mCommpanySignedLive == null) {
            mCommpanySignedLive = new MutableLiveData<>();
        }
        return mCommpanySignedLive;
    }

    public MutableLiveData<BaseResult> getSubmitCommpanySignedLive() {
        if (mSubmitCommpanySignedLive == null) {
            mSubmitCommpanySignedLive = new MutableLiveData<>();
        }
        return mSubmitCommpanySignedLive;
    }

}
