/*
 * Pairs a MyJzvdStd player with its context and keeps the latest buffering percentage, which
 * handleResult overwrites on each report.
 */
package player;

import android.content.Context;

import com.valrifen.cn.view.MyJzvdStd;

/**
 * MyJzvdStd 的播放接口，记住所属的播放器和缓冲进度
 */
public class ProcessorHelper {
    public final MyJzvdStd jzvd;
    public final Context context;
    /**
     * Holds only the most recent reported value and stays 0 until the first report.
     */
    public int bufferPercent;

    public ProcessorHelper(MyJzvdStd jzvd, Context context) {
        this.jzvd = jzvd;
        this.context = context;
    }

    /**
     * 缓冲进度(百分比)，在主线程上回调
     */
    public static void handleResult(ProcessorHelper helper, int percent) {
        helper.bufferPercent = percent;
    }
}
