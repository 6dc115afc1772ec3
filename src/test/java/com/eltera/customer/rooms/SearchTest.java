/*
 * Checks the search screen. It waits for the hot keywords, types a keyword and waits for the
 * sectioned results. Clicking a result saves it in the SQLite history and closes the screen. An
 * empty search closes the screen without adding history. The text lookup helpers are shared with
 * the room list tests.
 */
package com.eltera.customer.rooms;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.search.SearchActivity;
import com.eltera.customer.data.db.dao.SearchHistoryDao;
import com.eltera.customer.router.CustomerRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Search (/customer/search): hot keywords, sectioned results, history kept in SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchTest {

    /**
     * This is a depth-first search for the first TextView whose text equals the given text exactly
     * and that is shown. A view counts as shown only if it and all its parents are visible. It
     * returns null when nothing matches.
     */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches the whole window of the activity, dialogs excluded.
     */
    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static Activity openSearch() throws Exception {
        // No context is passed to this route call.
        CustomerRouter.openSearchDefault();
        Activity search = Host.next(3000);
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    @Test
    public void aResultIsListedBySectionAndKeptInTheHistory() throws Exception {
        Activity search = openSearch();
        TestSupport.waitFor("hot keywords", () -> text(search, "国贸") != null);

        ((EditText) search.findViewById(R.id.et_search)).setText("望");
        TestSupport.waitFor("results", () -> text(search, "小区") != null && text(search, "望京西园三区") != null);
        assertTrue(text(search, "商圈") != null);
        assertTrue(text(search, "地铁") != null);

        // a result row is clicked: the keyword is searched and the screen closes
        View row = text(search, "望京西园三区");
        ViewParent parent = row.getParent();
        ((View) (row.hasOnClickListeners() ? row : (View) parent)).performClick();
        TestSupport.waitFor("search closed", search::isFinishing);
        // the room list filtered by the keyword opens (once its screen is in the build)
        Host.next(500);

        Activity again = openSearch();
        TestSupport.waitFor("history", () -> text(again, "望京西园三区") != null);
        // The history lists the newest keyword first, so the clicked result is at index 0.
        assertEquals("望京西园三区", SearchHistoryDao.create(again).listKeywords().get(0).keywords);
    }

    @Test
    public void anEmptySearchClosesWithoutHistory() throws Exception {
        Activity search = openSearch();
        // The count is taken before the search so the check holds whatever history already exists.
        int saved = SearchHistoryDao.create(search).listKeywords().size();
        EditText input = search.findViewById(R.id.et_search);
        // The IME search action is sent with the input still empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("search closed", search::isFinishing);
        assertEquals(saved, SearchHistoryDao.create(search).listKeywords().size());
    }
}
