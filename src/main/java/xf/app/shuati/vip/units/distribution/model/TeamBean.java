/*
 * Holds one team member or user as public strings. flag is false by default; when set, TeamAdapter
 * uses its reduced row.
 */
package xf.app.shuati.vip.units.distribution.model;

public class TeamBean {


    public boolean flag = false;

    public String team;
    public String scale;
    public String fid;
    public String id;
    public String mobile;
    public String nickname;
    public String exercise_total;
    public String consumption;
    public String portrait;
}
