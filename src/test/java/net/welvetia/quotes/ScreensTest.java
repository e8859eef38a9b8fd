/*
 * Drives the real screens the way a user would, built on a few helpers: start opens the list from
 * the launcher intent, tap and search act on live views and then settle, follow and openRow catch
 * the intent a screen started and launch its target, and assertSoon re-reads a value while
 * background work posts results. Drawer actions go through the toolbar's home button and the left
 * drawer ListView by row position, so the positions used here follow the drawer's row order.
 * Counts such as 20 quotes, 6 categories and 8 authors are the bundled data each test starts from.
 */
package net.welvetia.quotes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import net.welvetia.quotes.authorlist.controllers.AuthorListActivity;
import net.welvetia.quotes.quotefavoritedetail.controllers.QuoteFavoriteDetailActivity;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2-6, 8-10 and 12-14 as a user runs them: from the launcher, through the intents the screens
 * send, tapping the real views, menu items and drawer rows.
 */
public class ScreensTest extends AppTest {

    /**
     * Typing alone filters the list, with no submit; the first query, written without accents,
     * still finds the accented quote, so matching ignores diacritics, while the accented "Hồ Chí
     * Minh" finds three.
     */
    @Test
    public void job2SearchNarrowsListWithOrWithoutAccentsAndShowsEmptyPanel() throws Exception {
        ListActivity list = start();
        assertList(list, "Quotes", 20);
        search(list, "khong co viec gi kho");
        assertSoon(1, () -> rows(list).getChildCount());
        assertTrue(text(rows(list).getChildAt(0), R.id.txtContent).startsWith("\"Không có việc gì khó, chỉ sợ"));
        search(list, "Hồ Chí Minh");
        assertSoon(3, () -> rows(list).getChildCount());
        search(list, "zzz");
        assertSoon(View.VISIBLE, () -> list.findViewById(R.id.vgEmptyInfo).getVisibility());
        // With no match the list view itself is hidden, not only emptied, and the info panel takes
        // its place.
        assertEquals(View.GONE, rows(list).getVisibility());
        assertEquals("No results", text(list, R.id.txtInfoTitle));
        assertEquals("Try another word or check the spelling.", text(list, R.id.txtInfoMessage));

        // The row that shows the match showed another quote before; an author without a name
        // leaves its author text empty.
        App.getAppComponent(app()).masterDataService().getAuthorOfQuote(12).name = "";
        // The query is repeated so the row binds again, now from the author object edited in place
        // through the component just above.
        search(list, "khong co viec gi kho");
        assertSoon(1, () -> rows(list).getChildCount());
        assertEquals("", text(rows(list).getChildAt(0), R.id.txtAuthor));
    }

    /**
     * Drawer row 3 is the favourites entry: its count shows "1" after one tap and is hidden, not
     * set to "0", once the heart is switched back off.
     */
    @Test
    public void job3RowHeartSwitchesAndDrawerCountAndStatisticsFollow() throws Exception {
        ListActivity list = start();
        ImageButton heart = rows(list).getChildAt(0).findViewById(R.id.btnFavorite);
        tap(heart);
        // The icon is identified by the resource it was created from, so what this checks is that
        // the drawable was swapped for the other state.
        assertEquals(R.drawable.ic_favorite_on, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertSoon("1", () -> text(drawerRow(list, 3), R.id.txtCount));
        assertEquals(1, App.getAppComponent(app()).statisticService().getFavoriteCount(1));
        tap(heart);
        assertEquals(R.drawable.ic_favorite_off, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertSoon(View.GONE, () -> drawerRow(list, 3).findViewById(R.id.txtCount).getVisibility());
    }

    /**
     * The detail title is the one-based position over the whole list, so row 1 opens "2 / 20"; the
     * category and author links each start a filtered list, checked by title and row count.
     */
    @Test
    public void job4RowOpensDetailThatPagesAndOpensCategoryAndAuthor() throws Exception {
        ListActivity list = start();
        Activity detail = openRow(list, 1);
        assertEquals("2 / 20", detail.getTitle().toString());
        assertEquals(text(rows(list).getChildAt(1), R.id.txtContent), text(detail, R.id.txtContent));
        tap(((ViewGroup) detail.findViewById(R.id.vgCategories)).getChildAt(0));
        assertList(follow(detail), "Học tập", 6);
        tap(detail.findViewById(R.id.txtAuthor));
        assertList(follow(detail), "Khổng Tử", 3);

        // Next and previous move one page; from page 3, three taps back end at 1, not 20, so
        // previous stops at the first page instead of wrapping.
        tap(detail.findViewById(R.id.vNext));
        assertEquals("3 / 20", detail.getTitle().toString());
        tap(detail.findViewById(R.id.vPrevious));
        tap(detail.findViewById(R.id.vPrevious));
        tap(detail.findViewById(R.id.vPrevious));
        assertEquals("1 / 20", detail.getTitle().toString());
        // Refresh jumps to another quote, so the only check is that the title has left "1 / 20".
        tap(detail.findViewById(R.id.vRefresh));
        assertNotEquals("1 / 20", detail.getTitle().toString());
        // The pager keeps the current page and its neighbours; the pages it left are gone.
        assertTrue(((ViewGroup) detail.findViewById(R.id.viewPager)).getChildCount() <= 3);
    }

    /**
     * The menu item is fired through onOptionsItemSelected rather than by a tap on the toolbar,
     * and next() then collects the chooser it started.
     */
    @Test
    public void job5ShareSendsChooserWithQuoteText() throws Exception {
        Activity detail = openRow(start(), 0);
        detail.onOptionsItemSelected(menuItem(detail, R.id.actionShare));
        Intent chooser = next(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the quote wrapped in double quotes, then "-" and the author, with no
        // spaces round the dash.
        assertEquals("\"Học mà không suy nghĩ thì uổng công; suy nghĩ mà không học thì nguy hiểm. - Learning without"
                + " thought is labor lost; thought without learning is perilous.\"-Khổng Tử", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Native graphics mode gives real pixels when the icon is drawn, which alphaAboveWord needs to
     * tell the two icons apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job6DetailFavoriteSwitchesIconAndFavoritesListFollows() throws Exception {
        ListActivity list = start();
        Activity detail = openRow(list, 0);
        // 0 is the clear ring of the off icon and 255 the solid disc of the on icon; settle()
        // after each toggle lets the menu take its new icon.
        assertEquals(0, alphaAboveWord(menuItem(detail, R.id.actionFavorite).getIcon()));
        detail.onOptionsItemSelected(menuItem(detail, R.id.actionFavorite));
        settle();
        assertEquals(255, alphaAboveWord(menuItem(detail, R.id.actionFavorite).getIcon()));
        // The detail screen stays alive while favourites open from the list, so the second toggle
        // below acts on the same detail screen.
        Activity favorites = openDrawerRow(list, 3);
        assertList(favorites, "Favorites", 1);
        assertEquals(text(detail, R.id.txtContent), text(rows(favorites).getChildAt(0), R.id.txtContent));
        detail.onOptionsItemSelected(menuItem(detail, R.id.actionFavorite));
        settle();
        assertEquals(0, alphaAboveWord(menuItem(detail, R.id.actionFavorite).getIcon()));
    }

    @Test
    public void job8CategoriesShowCountsAndOpenTheirQuotes() throws Exception {
        // Drawer row 1 opens categories; row 1 there is "Tình yêu" with 2 quotes, and its own list
        // shows exactly those 2.
        Activity categories = openDrawerRow(start(), 1);
        assertList(categories, "Categories", 6);
        assertNameAndCount(categories, 1, "Tình yêu", "2");
        Activity quotes = openRow(categories, 1);
        assertList(quotes, "Tình yêu", 2);
        // A list scoped to one category has no search action, so menuItem returns null.
        assertNull(menuItem(quotes, R.id.actionSearch));
    }

    @Test
    public void job9AuthorsShowCountsSearchAndOpenTheirQuotes() throws Exception {
        // Author search ignores accents too: "ho chi" narrows the 8 authors to "Hồ Chí Minh",
        // whose list shows the 3 quotes its row counted.
        Activity authors = openDrawerRow(start(), 2);
        assertList(authors, "8 Authors", 8);
        assertNameAndCount(authors, 2, "Hồ Chí Minh", "3");
        search(authors, "ho chi");
        assertSoon(1, () -> rows(authors).getChildCount());
        assertList(openRow(authors, 0), "Hồ Chí Minh", 3);
    }

    @Test
    public void job10FavoritesOpenDetailAndHeartOrSwipeRemovesWithUndo() throws Exception {
        ListActivity list = start();
        // Rows 0 and 2 become favourites, so the favourites list starts with two rows and its
        // detail numbers them "1 / 2".
        tap(rows(list).getChildAt(0).findViewById(R.id.btnFavorite));
        tap(rows(list).getChildAt(2).findViewById(R.id.btnFavorite));
        Activity favorites = openDrawerRow(list, 3);
        RecyclerView rows = rows(favorites);
        assertEquals(2, rows.getAdapter().getItemCount());
        Activity detail = openRow(favorites, 0);
        assertTrue(detail instanceof QuoteFavoriteDetailActivity);
        assertEquals("1 / 2", detail.getTitle().toString());

        // A quick double tap: the second lands while the row is being removed and is ignored.
        View heart = rows.getChildAt(0).findViewById(R.id.btnFavorite);
        heart.performClick();
        tap(heart);
        // pass(1) moves the clock on so the removal animation ends before the adapter is counted.
        pass(1);
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView undo = favorites.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Undo", undo.getText().toString());
        tap(undo);
        pass(1);
        assertEquals(2, rows.getAdapter().getItemCount());

        // The heart removes one, then a swipe the other; once the snackbar has gone both are removed.
        tap(rows.getChildAt(0).findViewById(R.id.btnFavorite));
        pass(1);
        // The swipe takes the row now at index 0, the favourite the heart left, since the other
        // was just removed.
        swipe(rows, rows.getChildAt(0));
        // Five seconds on the clock let the snackbars time out, after which the stored ids are
        // expected to empty.
        pass(5);
        // The service is polled rather than the adapter, since what must go is the stored
        // favourites, not only the rows.
        assertSoon(0, () -> App.getAppComponent(app()).favoriteService().getIds().size());
        assertSoon(View.VISIBLE, () -> favorites.findViewById(R.id.vgEmptyInfo).getVisibility());
        assertEquals("No favorites yet", text(favorites, R.id.txtInfoTitle));
    }

    @Test
    public void job12RateOpensStorePageOfTheApp() throws Exception {
        ListActivity list = start();
        // Drawer row 6 is the rate entry; its intent is only inspected, never launched, so no
        // store app needs to be present.
        tapDrawerRow(list, 6);
        Intent store = next(list);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
    }

    @Test
    public void job13LanguageChoiceRestartsScreenAndSurvivesRestartOfApp() throws Exception {
        ListActivity list = start();
        tapDrawerRow(list, 7);
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("English", languages.getItemAtPosition(0));
        assertEquals("Tiếng Việt", languages.getItemAtPosition(1));
        // Row 1 of the language dialog picks Vietnamese, which finishes the list and starts a new
        // one titled and labelled in that language.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        Activity restarted = follow(list);
        assertTrue(list.isFinishing());
        assertEquals("Danh ngôn", restarted.getTitle().toString());
        MenuItem language = menuItem(restarted, R.id.actionChangeLanguage);
        assertEquals("Ngôn ngữ", language.getTitle().toString());
        restarted.onOptionsItemSelected(language);
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        // Dropping the component and calling onCreate again rebuilds the app's state as a fresh
        // process would, so the Vietnamese title after it shows the choice was stored, not just
        // held in memory.
        dropAppComponent();
        app().onCreate();
        assertEquals("Danh ngôn", start().getTitle().toString());
    }

    @Test
    public void job14HomeOpensDrawerRowReplacesScreenAndBackReturnsToList() throws Exception {
        ListActivity list = start();
        // Opening the drawer needs the home click, a second of animation time and a drawn frame
        // before isDrawerOpen reports true.
        clickHome(list);
        pass(1);
        drawFrame(list);
        settle();
        assertTrue(((DrawerLayout) list.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
        Activity authors = openDrawerRow(list, 2);
        assertTrue(authors instanceof AuthorListActivity);
        assertTrue(list.isFinishing());
        // Back from authors starts the list screen anew, since the list finished when the drawer
        // row replaced it.
        authors.onBackPressed();
        assertList(follow(authors), "Quotes", 20);
        assertTrue(authors.isFinishing());
    }

    private static ListActivity start() throws InterruptedException {
        return launch(ListActivity.class, launcher());
    }

    /** Waits for the next screen this one started and launches it as the system would. */
    private static Activity follow(Activity from) throws Exception {
        // If next() gave up and returned null, getComponent throws here and the test fails at this
        // step.
        Intent intent = next(from);
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent intent = null;
        // At most 20 rounds, each settle sleeping ten times 50 ms, so it waits about ten seconds
        // before returning null.
        for (int i = 0; i < 20 && (intent = shadowOf(from).getNextStartedActivity()) == null; i++) {
            settle();
        }
        return intent;
    }

    /**
     * Retries until equal or 20 rounds pass, then asserts once more so a timeout fails showing
     * both values; expected must not be null, since equals is called on it.
     */
    private static <T> void assertSoon(T expected, Callable<T> actual) throws Exception {
        for (int i = 0; i < 20 && !expected.equals(actual.call()); i++) {
            settle();
        }
        assertEquals(expected, actual.call());
    }

    /**
     * Counts come from the adapter, so rows out of view count too, unlike the getChildCount used
     * after searches.
     */
    private static void assertList(Activity activity, String title, int count) {
        assertEquals(title, activity.getTitle().toString());
        assertEquals(count, rows(activity).getAdapter().getItemCount());
    }

    /**
     * getChildAt indexes the rows on screen, which matches the adapter position only while the
     * list is scrolled to the top.
     */
    private static void assertNameAndCount(Activity activity, int position, String name, String count) {
        assertEquals(name, text(rows(activity).getChildAt(position), R.id.txtName));
        assertEquals(count, text(rows(activity).getChildAt(position), R.id.txtNumOfQuotes));
    }

    private static void tap(View view) throws InterruptedException {
        // Every tap settles, so results the click posts from background threads reach the screen
        // before the next step.
        view.performClick();
        settle();
    }

    private static Activity openRow(Activity activity, int position) throws Exception {
        tap(rows(activity).getChildAt(position));
        return follow(activity);
    }

    /** Lets the given seconds pass on the main looper's clock, running what falls due (animations, timeouts). */
    private static void pass(int seconds) throws InterruptedException {
        // idleFor moves the looper's clock forward, so delayed messages fall due without real
        // waiting; settle then drains what background threads post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Draws the screen once, as the display does; views that animate by scrolling (the drawer) move only then. */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; an unmeasured view gives width 0
        // and createBitmap throws.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void clickHome(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is found by type: every ImageButton directly under the toolbar
            // is clicked, none by id.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Opens the drawer with the home button and taps its row at the position. */
    private static void tapDrawerRow(Activity activity, int position) throws InterruptedException {
        clickHome(activity);
        ListView rows = activity.findViewById(R.id.leftDrawer);
        // The click goes straight to the ListView without waiting for the drawer's slide; the
        // position also serves as the item id.
        rows.performItemClick(rows.getChildAt(position), position, position);
        settle();
    }

    private static Activity openDrawerRow(Activity activity, int position) throws Exception {
        tapDrawerRow(activity, position);
        return follow(activity);
    }

    private static View drawerRow(Activity activity, int position) {
        return ((ListView) activity.findViewById(R.id.leftDrawer)).getChildAt(position);
    }

    private static void search(Activity activity, String text) throws InterruptedException {
        // The box lives in the search item's action view, so a screen without that menu item fails
        // here with NullPointerException.
        EditText box = menuItem(activity, R.id.actionSearch).getActionView().findViewById(R.id.edtSearch);
        box.setText(text);
        settle();
    }

    /** Drags the row across the list, as a finger swiping it away. */
    private static void swipe(RecyclerView list, View row) {
        long time = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // All events share the down time; moves step 60 px right every 10 ms from x 100 to 700 on
        // the tenth, and the up lands at 700 after 110 ms, a 600 px drag across the row's vertical
        // centre.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100 + i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 700, y, 0));
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static MenuItem menuItem(Activity activity, int id) {
        // Reads the options menu Robolectric captured for the activity; findItem gives null for an
        // item the screen lacks, as job 8 relies on.
        return shadowOf(activity).getOptionsMenu().findItem(id);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** How opaque the icon is above its word as the toolbar draws it (tinted): clear in the ring, solid in the disc. */
    private static int alphaAboveWord(Drawable icon) {
        Rect bounds = icon.getBounds();
        // The bitmap is sized right by bottom so the icon draws at its own bounds; an icon not yet
        // given bounds makes a 0-sized bitmap and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(bounds.right, bounds.bottom, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // The sampled pixel sits at the horizontal centre, a quarter of the height down, the spot
        // above the icon's word.
        return Color.alpha(bitmap.getPixel(bounds.centerX(), bounds.top + bounds.height() / 4));
    }
}
