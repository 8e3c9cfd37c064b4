package com.drarivan.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drarivan.live.app.AppService;
import com.drarivan.live.app.main.mine.myhongbao.MyHongBaoActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this activity back with the result of a request. The code of a SendAuth answer goes
 * to the waiting MyHongBaoActivity as the "wxCode" extra (its onNewIntent applies the withdrawal);
 * a refused or cancelled authorization brings no code, which that activity ignores.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false skips WeChat's signature check on this API object.
        api = WXAPIFactory.createWXAPI(this, AppService.APP_ID, false);
        // An intent that did not come from WeChat has nothing to hand over.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest intent rather than the one that started the
        // activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logged at error level for every result, successful or not.
        Log.e("WXEntryActivity", "onResp type=" + resp.getType() + ",errCode=" + resp.errCode + ",errStr=" + resp.errStr);
        if (resp instanceof SendAuth.Resp) {
            Intent intent = new Intent(this, MyHongBaoActivity.class);
            // Reaches the existing MyHongBaoActivity through onNewIntent instead of a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("wxCode", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        // The activity closes after every response, whether or not it forwarded a code.
        finish();
    }
}
