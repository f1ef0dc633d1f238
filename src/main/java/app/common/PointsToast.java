/*
 * Reads "point" from the "data" object of a JSON reply and shows a short toast with it when it is
 * above zero.
 */
package app.common;

import android.widget.Toast;

import app.session.SdkConfigurator;
import app.util.JsonUtil;

public class PointsToast {
    /**
     * json 中data字段含point参数，大于0时提示获得的积分
     */

    public static void showPointsToast(String json){
        int num = JsonUtil.getInt(JsonUtil.getObject(JsonUtil.parseObject(json), "data"), "point");
        // Zero or negative values show nothing; a point of 5 shows "积分+5".
        if (num > 0)
            Toast.makeText(SdkConfigurator.getAppContext(), "积分+" + num, Toast.LENGTH_SHORT).show();
    }
}
