package com.belrivel.rongtongtouzi.catalogue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.activity.SearchActivity;

import org.junit.Test;

/** J13: search products by keyword, and open one. */
public class SearchTest extends AppTestBase {

    @Test
    public void searchListsMatchingProductsAndOpensOne() {
        SearchActivity search = start(SearchActivity.class);
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.rv_01);
        // Before any keyword is entered, the first page of 10 is listed.
        assertEquals(10, rows.getAdapter().getItemCount());

        type(search, R.id.search_main, "茶");
        click(search, R.id.iv_right);
        settle();
        // Only 2 products match this keyword.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("普洱熟茶", text(rows.getChildAt(0), R.id.title_productlist));
        assertEquals("￥96.00", text(rows.getChildAt(0), R.id.price_productlist));

        rows.getChildAt(0).performClick();
        Intent details = nextActivity(search);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Search results open details with type "0", along with the product id and its zone.
        assertEquals("0", details.getStringExtra("type"));
        assertEquals("5", details.getStringExtra("id"));
        assertEquals("1", details.getStringExtra("xf_type"));

        // A keyword nothing matches empties the list.
        type(search, R.id.search_main, "没有这种商品");
        click(search, R.id.iv_right);
        settle();
        // The old results are replaced rather than kept when nothing matches.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
