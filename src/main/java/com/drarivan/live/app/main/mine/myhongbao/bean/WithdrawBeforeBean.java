/*
 * Adds no members; instances carry only what CommonBean defines.
 */
package com.drarivan.live.app.main.mine.myhongbao.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;

public class WithdrawBeforeBean extends CommonBean implements Serializable {
}
