package b.b.b;

import android.content.Context;

import com.tencent.tauth.QQToken;
import com.tencent.tauth.UiError;
import com.tencent.tauth.UiListener;

import org.json.JSONObject;

import java.util.Map;

// Stand-in for the QQ sign-in SDK's user-info request: it makes the nickname and avatar from the open id.
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(UiListener listener) {
        if (token.accessToken == null || token.openId == null) {
            listener.onError(new UiError("not logged in"));
            return;
        }
        listener.onComplete(new JSONObject(Map.of("nickname", "player " + token.openId,
                "figureurl_qq_2", "avatar/" + token.openId + ".png")));
    }
}
