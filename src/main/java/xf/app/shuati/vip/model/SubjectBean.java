package xf.app.shuati.vip.model;

/**
 * 科目
 */
public class SubjectBean {

    public String name;
    public String subtitle;
    /**
     * Done percentage, 0 to 100.
     */
    public double process;
    public boolean isSelected;
    /**
     * True for the last child subject under its parent.
     */
    public boolean isLastIndex;
}
