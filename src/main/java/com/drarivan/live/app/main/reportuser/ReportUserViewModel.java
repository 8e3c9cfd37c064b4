/*
 * Supplies the report screen with its type list, the report submission and image uploads. The
 * constructor immediately posts for the report types, and the parsed list is published through
 * reportTypeList for the activity to observe. reqToReport builds the form map and hands the
 * caller's callback straight to the HTTP helper. uploadReportImage returns a new LiveData per
 * call, carrying either the uploaded URL with code 0 or an empty string with an error code.
 */
package com.drarivan.live.app.main.reportuser;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.third.utils.FileUtils;
import cn.wildfirechat.message.MessageContentMediaType;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.UploadMediaCallback;

import com.google.gson.Gson;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.reportuser.bean.ReportTypeBean;

import java.util.HashMap;
import java.util.List;

public class ReportUserViewModel extends ViewModel {

    public MutableLiveData<List<ReportTypeBean.ResultData>> reportTypeList = new MutableLiveData<>();

    public ReportUserViewModel() {
        // A ViewModel outlives configuration changes, so the type list is requested once per
        // view-model instance, not on every rotation.
        reqReportType();
    }

    public void reqReportType() {
        OKHttpHelper.post(ApiConstant.Report_Type_List, new HashMap<>(), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("reqReportType", s);
                // Parses the whole response into ReportTypeBean; if its result is null, null is
                // posted to observers as is.
                ReportTypeBean reportTypeBean = new Gson().fromJson(s, ReportTypeBean.class);
                List<ReportTypeBean.ResultData> result = reportTypeBean.getResult();
                reportTypeList.setValue(result);
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });

    }

    public void reqToReport(String quiltUid, String reportType, String reportContent, String img, SimpleCallback<StatusResult> simpleCallback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // quiltUid is the id of the user being reported, passed in from the activity's "uid"
        // extra.
        hashMap.put("quiltUserId", quiltUid);
        hashMap.put("reportType", reportType);
        hashMap.put("reportContent", reportContent);
        hashMap.put("img", img);
        OKHttpHelper.post(ApiConstant.Report_User, hashMap, simpleCallback);
    }


    public MutableLiveData<OperateResult<String>> uploadReportImage(String localImagePath) {
        MutableLiveData<OperateResult<String>> resultLiveData = new MutableLiveData<>();
        byte[] bytes = FileUtils.readFile(localImagePath);
        // A file that cannot be read is emitted as a failure, so the caller's progress dialog
        // closes.
        if (bytes != null) {
            // Uploads through ChatManager, tagged with the PORTRAIT media type value.
            ChatManager.Instance().uploadMediaFile(localImagePath, MessageContentMediaType.PORTRAIT.getValue(), new UploadMediaCallback() {
                @Override
                public void onSuccess(String url) {
                    Log.e("upLoadReportType: ", "url: " + url);
                    // Success is reported as code 0 with the uploaded URL.
                    resultLiveData.setValue(new OperateResult<>(url, 0));
                }

                @Override
                public void onProgress(long current, long max) {

                }

                @Override
                public void onFail(int errorCode) {
                    // An upload failure passes on the SDK's error code with an empty URL.
                    resultLiveData.setValue(new OperateResult<>("", errorCode));
                }
            });

        } else {
            // -1 marks a local file that could not be read.
            resultLiveData.setValue(new OperateResult<>("", -1));
        }
        return resultLiveData;
    }


}
