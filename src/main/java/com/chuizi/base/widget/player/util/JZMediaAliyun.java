package com.chuizi.base.widget.player.util;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine handed to Jzvd.setUp. The Aliyun player is not available here, so playback runs
 * on Android's MediaPlayer through Jzvd's own JZMediaSystem (a JZMediaInterface); Jzvd creates it
 * by reflection through the (Jzvd) constructor.
 */
public class JZMediaAliyun extends JZMediaSystem {

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
    }
}
