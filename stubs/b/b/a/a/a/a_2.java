// Stand-in for the Dailymotion player SDK, a player not rebuilt here: the task that prepares the player
// off the main thread, then runs its loader.
package b.b.a.a.a;

import android.content.Context;
import android.os.AsyncTask;

public class a_2 extends AsyncTask<Void, Void, Void> {
    private final b_2 loader;

    public a_2(Context context, b_2 loader) {
        this.loader = loader;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        loader.run();
    }
}
