package com.drarivan.live.app.main.bean;

import cn.brimetec.chat.kit.net.base.StatusResult;

/**
 * The code and message every server answer carries (the kit's StatusResult); 0 means the call
 * succeeded. The app's answer beans extend it.
 */
public class CommonBean extends StatusResult {
}
