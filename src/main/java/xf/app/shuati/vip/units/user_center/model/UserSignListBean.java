/*
 * Holds one sign-in ranking row (portrait, nickname and total sign count) as public fields with
 * read-only getters.
 */
package xf.app.shuati.vip.units.user_center.model;

/**
 * 签到排行
 */
public class UserSignListBean {

    public String portrait;
    public String nickname;
    public int sign_total;

    public String getPortrait() {
        return portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSign_total() {
        return sign_total;
    }
}
