/*
 * Plain data holder: five public string fields with no behavior or validation.
 */
package xf.app.shuati.vip.units.exam_doexam.model;

public class ExamGroupBean {

    public String defen;
    public String score;
    public String zongfen;
    public String myScore;
    public String label;

}
