package xf.app.shuati.vip.units.user_center.model;

/**
 * 签到排行
 */
public class UserSignListBean {

    private String portrait;
    private String nickname;
    private int sign_total;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSign_total() {
        return sign_total;
    }

    public void setSign_total(int sign_total) {
        this.sign_total = sign_total;
    }
}
