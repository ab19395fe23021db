package cn.sylatec.heptodin.api.model;

import java.io.Serializable;

public class Pager implements Serializable {

    /**
     * Pages count from 1.
     */
    private int page = 1;
    private int total;

    public int getPage() {
        return this.page;
    }

    public void setPage(int pageIndex) {
        this.page = pageIndex;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // True once the current page (10 rows each) reaches the total row count.
    public boolean hasMore() {
        return this.page * 10 >= this.total;
    }

    public void nextPage() {
        this.page++;
    }

    /**
     * There is no lower bound, so this can take the page to zero or below.
     */
    public void prevPage() {
        this.page--;
    }

}
