/*
 * Holds the fixed string identifiers each ad network's SDK needs, grouped by network in nested
 * static classes, plus three AdEnum selectors that pick which network serves the splash, banner
 * and reward formats. Each nested class holds only string constants: an APPID used when that SDK
 * starts, and one post ID per ad format. Nothing here is computed or changed at runtime. Other
 * code reads these fields directly, as TTAdManagerHolder does with AdTT.APPID when it builds its
 * SDK config.
 */
package com.drarivan.live.app.ad;

import com.drarivan.live.app.ad.enumConf.AdEnum;

public class AdPostIdConstant
{
    /**
     * Each network class follows the same shape as this one: an app ID, then a splash, a banner
     * and a reward post ID.
     */
    public static class AdBaidu{
        //百度ID
        public static final String APPID="YOUR_BAIDU_APP_ID";

        // --- 百度聚屏广告
        // 聚屏开屏广告
        public static final String Ad_Splash_PostId = "YOUR_BAIDU_SPLASH_POST_ID";

        //聚屏 Banner广告id
        public static final String Ad_Banner_PostId = "YOUR_BAIDU_BANNER_POST_ID";

        //聚屏激励广告id
        public static final String Ad_Reward_PostId = "YOUR_BAIDU_REWARD_POST_ID";
    }

    public static class AdKs{
        //快手ID
        public static final String APPID="YOUR_KS_APP_ID";

        // 开屏广告id
        public static final String Ad_Splash_PostId = "YOUR_KS_SPLASH_POST_ID";

        //Banner广告id
        public static final String Ad_Banner_PostId = "YOUR_KS_BANNER_POST_ID";

        //激励广告id
        public static final String Ad_Reward_PostId = "YOUR_KS_REWARD_POST_ID";
    }

    public static class AdTT{
        //穿山甲ID
        public static final String APPID="YOUR_TT_APP_ID";

        //开屏
        public static final String Ad_Splash_PostId = "YOUR_TT_SPLASH_POST_ID";

        //横幅
        public static final String Ad_Banner_PostId = "YOUR_TT_BANNER_POST_ID";

        /**
         * These Md_ IDs cover the same three formats as the Ad_ fields in this class, so AdTT has
         * two IDs for each of splash, banner and reward, and the caller chooses which one to use.
         */
        public static final String Md_Banner_Id = "YOUR_TT_MD_BANNER_ID";
        public static final String Md_Reward_Id = "YOUR_TT_MD_REWARD_ID";
        public static final String Md_Splash_Id = "YOUR_TT_MD_SPLASH_ID";

        //竖屏激励广告位id
        public static final String Ad_Reword_Vertical_PostId = "YOUR_TT_REWARD_VERTICAL_POST_ID";

        //横屏激励广告位id
        public static final String Ad_Reword_Horizon_PostId = "YOUR_TT_REWARD_HORIZON_POST_ID";
    }

    /**
     * The reward field here is spelled Ad_Reword_PostId, as in AdTT, rather than Ad_Reward_PostId
     * as in AdBaidu and AdKs, so code that reads it must use that spelling.
     */
    public static class AdTc{
        //腾讯广点通
        public static final String APPID="YOUR_TC_APP_ID";

        //开屏
        public static final String Ad_Splash_PostId = "YOUR_TC_SPLASH_POST_ID";

        //横幅
        public static final String Ad_Banner_PostId = "YOUR_TC_BANNER_POST_ID";

        //激励广告位id
        public static final String Ad_Reword_PostId = "YOUR_TC_REWARD_POST_ID";
    }

    // ------------------------------------------------------------
    // 下面可以配置不同的广告商的广告
    // ------------------------------------------------------------
    // 开屏
    public static final AdEnum Ad_Test_Splash = AdEnum.Empty;

    // 横幅
    public static final AdEnum Ad_Test_Banner = AdEnum.Empty;

    // 激励
    public static final AdEnum Ad_Test_Reward = AdEnum.Empty;
}
