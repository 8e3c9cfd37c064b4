// Stand-in for the Tencent GDT SDK's LoadAdParams: the params the app passes with a load.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
