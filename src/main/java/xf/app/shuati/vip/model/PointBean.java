package xf.app.shuati.vip.model;

/**
 * 章节(笔记、收藏、错题列表中的一行)
 */
public class PointBean {

    public String name;
    public ComprehensiveBean comprehensive;
    /**
     * True for the last chapter of the list.
     */
    public boolean isEnd;

    /**
     * Counts for the chapter shown in the note, favorite and wrong-answer lists.
     */
    public static class ComprehensiveBean {

        public int allNoted;
        public int allUpdnoted;
        public int allFavorited;
        public int allWrong;
    }
}
