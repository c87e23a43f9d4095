/*
 * Robolectric tests of the RecViewFb list and the PrikaziPsaAct card, run against the file-backed
 * FirebaseDatabase. open writes a fresh JSON tree of psi children, points the firebase.database
 * property at it and starts RecViewFb on hunt. Query delivers matching children synchronously, so
 * assertions can follow setup directly.
 */
package rs.nit.dogbreedsprofile.dogbreedsprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecViewFbTest {
    /** RecViewFb on "hunt" over a new database; dogs as key, cat, slika. */
    private static RecyclerView open(String... dogs) throws Exception {
        String psi = "";
        for (int i = 0; i < dogs.length; i += 3) {
            // %1$s reuses the key, so key 9 yields id p9 and ime Dog 9.
            psi += String.format(",'%s':{'id':'p%1$s','cat':'%s','ime':'Dog %1$s','origin':'Serbia','lifespan':'12','slika':'%s'}", dogs[i], dogs[i + 1], dogs[i + 2]);
        }
        // substring(1) drops the leading comma, so open needs at least one dog; with none it
        // throws.
        String json = ("{'psi':{" + psi.substring(1) + "}}").replace('\'', '"');
        // getReference reads this file on each call, so every open sees only its own dogs.
        System.setProperty("firebase.database", Files.writeString(Files.createTempFile("psi", ".json"), json).toString());
        return Robolectric.buildActivity(RecViewFb.class, new Intent().putExtra("cat", "hunt")).setup().get().findViewById(R.id.recview_recepti);
    }

    @Test
    public void listsTheCategoryInKeyOrder() throws Exception {
        // b, 10 and 9 are hunt and a is herd; 32-bit integer keys sort first in numeric order,
        // giving 9, 10, b.
        RecyclerView list = open("b", "hunt", "x", "10", "hunt", "x", "9", "hunt", "x", "a", "herd", "x");
        Top5Adapter adapter = (Top5Adapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("p9", adapter.psiList.get(0).getId());
        assertEquals("p10", adapter.psiList.get(1).getId());
        assertEquals("pb", adapter.getLastItemId());
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.progrestxt).getVisibility());

        // Only a herd dog, so nothing matches hunt and the progress bar is expected to stay
        // visible.
        list = open("a", "herd", "x");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void cardShowsTheDogAndThePlaceholder() throws Exception {
        Top5Adapter.MyViewHolder card = (Top5Adapter.MyViewHolder) open("1", "hunt", "nema slike").findViewHolderForAdapterPosition(0);
        assertEquals("Dog 1", card.txtime.getText());
        assertEquals("Serbia", card.txtorigin.getText());
        assertEquals("12", card.txtlifespan.getText());
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so posted image
        // work can complete.
        for (int i = 0; i < 500 && card.imgslika.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(card.imgslika.getDrawable());
    }

    @Test
    public void tapShowsTheDog() throws Exception {
        open("1", "hunt", "x", "2", "hunt", "x").findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrikaziPsaAct.class.getName(), intent.getComponent().getClassName());
        // Replays the captured intent, so PrikaziPsaAct must find dog 2 through its id extra.
        PrikaziPsaAct shown = Robolectric.buildActivity(PrikaziPsaAct.class, intent).setup().get();
        assertEquals("Dog 2", ((TextView) shown.findViewById(R.id.txtrecviewfb_ime)).getText());
    }
}
