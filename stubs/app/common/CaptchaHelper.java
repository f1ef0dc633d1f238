// Stand-in for the NetEase slide captcha, whose SDK no registry serves: it passes at once (see below).
package app.common;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for the NetEase slide captcha (its SDK is not served): the account screens ask it for a
 * validation before an SMS code is sent. This stand-in shows no puzzle; it passes at once and hands
 * the listener a fresh validation token, so the code flow behind it runs. captchaId is the brand's
 * captcha id that the SMS request carries.
 */
public class CaptchaHelper {

    public static String captchaId = "";

    /**
     * Told once how the captcha ended: the validation token, or the message of a failure.
     */
    public interface CaptchaListener {

        void onValidate(String validate);

        void onFailure(String message);
    }

    public void startCaptcha(Activity activity, CaptchaListener listener) {
        if (activity == null || activity.isFinishing()) {
            listener.onFailure("验证失败，请重试");
            return;
        }
        listener.onValidate(UUID.randomUUID().toString().replace("-", ""));
    }
}
