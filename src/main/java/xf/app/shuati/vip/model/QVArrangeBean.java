/*
 * Chapter counters plus its sections, read by the chapter list adapter.
 */
package xf.app.shuati.vip.model;

import java.util.List;

/**
 * 题库中的一章及其下的节, 带做题统计
 */
public class QVArrangeBean {

    public String no;
    public String name;
    public int consolidate;
    public int done;
    public int wrong;
    public int questiontotal;
    /**
     * May be null; the adapter then shows no sections.
     */
    public List<ChildBean> child;

    public static class ChildBean {

        public String no;
        public String name;
    }
}
