/*
 * Plain holder for one exercise progress entry; fields are public and unchecked.
 */
package xf.app.shuati.vip.units.user_portfolio.model;

public class ExerciseProgressBean {
    public String label;
    public int progress;
    public String qsNo;
    public int type;
}
