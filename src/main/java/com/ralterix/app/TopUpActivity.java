/*
 * Game top-up screen: the user picks a game card, chooses a package, enters a player ID and an
 * optional server ID, and goes on to CheckoutActivity. game and packIndex are the shared selection
 * state. The picker rows and package buttons change them and then call renderPacks(), which
 * rebuilds the package buttons and the summary line. checkout() reads the same state, checks the
 * player ID and passes the title, detail, price and targets as intent extras.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Games top-up — pick a game, UC/Robux packages, player ID, then pay. */
public class TopUpActivity extends Activity {
    /**
     * The first game starts selected with the third package, index 2.
     */
    private Catalog.Game game = Catalog.GAMES[0];
    /**
     * Index into both game.amounts and game.prices, which are read as parallel arrays.
     */
    private int packIndex = 2;
    private LinearLayout packsBox;
    private EditText playerId, serverId;
    private TextView summary;

    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        LinearLayout root = Ui.page(this);
        root.addView(Ui.header(this, Lang.t(this,"games_title"), Lang.t(this,"games_sub")));
        Ui.add(this, root, Ui.demoBanner(this), 16);

        // game picker — cover image + name
        LinearLayout gameList = new LinearLayout(this); gameList.setOrientation(LinearLayout.VERTICAL);
        Ui.add(this, root, gameList, 18);
        for (int gi = 0; gi < Catalog.GAMES.length; gi++) {
            Catalog.Game g = Catalog.GAMES[gi];
            LinearLayout row = Ui.card(this);
            ImageView art = new ImageView(this);
            art.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Covers are looked up by position as "game_<index>". A missing drawable returns 0 and
            // the row shows no image.
            int rid = getResources().getIdentifier("game_"+gi, "drawable", getPackageName());
            if (rid != 0) art.setImageResource(rid);
            row.addView(art);
            art.getLayoutParams().height = Ui.dp(this, 150);
            Ui.add(this, row, Ui.text(this, g.emoji + "  " + Lang.t(this, g.nameKey), 20, Ui.TEXT, true), 10);
            // Switching games keeps index 2 where it exists and clamps it otherwise, for example
            // to 1 for a game with two packages.
            row.setOnClickListener(v -> { game = g; packIndex = Math.min(2, g.amounts.length-1); renderPacks(); });
            Ui.add(this, gameList, row, 12);
        }

        Ui.add(this, root, Ui.text(this, Lang.t(this,"packages"), 19, Ui.TEXT, true), 22);
        packsBox = new LinearLayout(this); packsBox.setOrientation(LinearLayout.VERTICAL);
        Ui.add(this, root, packsBox, 8);

        Ui.add(this, root, Ui.text(this, Lang.t(this,"player_id"), 16, Ui.TEXT, true), 20);
        playerId = Ui.input(this, Lang.t(this,"player_id_hint"), InputType.TYPE_CLASS_NUMBER);
        Ui.add(this, root, playerId, 8);

        Ui.add(this, root, Ui.text(this, Lang.t(this,"server_id"), 16, Ui.TEXT, true), 14);
        serverId = Ui.input(this, Lang.t(this,"server_id_hint"), InputType.TYPE_CLASS_NUMBER);
        Ui.add(this, root, serverId, 8);

        summary = Ui.text(this, "", 17, Ui.GOLD, true);
        Ui.add(this, root, summary, 20);

        Button pay = Ui.primary(this, Lang.t(this,"continue_pay"));
        pay.setOnClickListener(v -> checkout());
        Ui.add(this, root, pay, 14);

        // The first render fills the package list and summary for the default selection.
        renderPacks();
    }

    private void renderPacks() {
        // Every selection change rebuilds all buttons, so only the chosen one is a primary button
        // marked "●".
        packsBox.removeAllViews();
        for (int i = 0; i < game.amounts.length; i++) {
            final int idx = i;
            String label = (i==packIndex ? "● " : "○ ") + game.amounts[i] + " " + unitLabel() + "  —  " + Ui.money(game.prices[i]);
            Button b = (i==packIndex) ? Ui.primary(this, "🎁  " + label) : Ui.secondary(this, "🎁  " + label);
            b.setOnClickListener(v -> { packIndex = idx; renderPacks(); });
            Ui.add(this, packsBox, b, 10);
        }
        // Repeats the chosen amount, unit and price, for example "… • 60 UC • <price>".
        summary.setText(Lang.t(this,"selected") + Lang.t(this,game.nameKey) + " • " + game.amounts[packIndex] + " " + unitLabel() + " • " + Ui.money(game.prices[packIndex]));
    }

    /**
     * "UC" and "Robux" are shown as written, and any other unit uses its translated unitKey text.
     */
    private String unitLabel() { return ("UC".equals(game.unit) || "Robux".equals(game.unit)) ? game.unit : Lang.t(this, game.unitKey); }

    private void checkout() {
        String pid = playerId.getText().toString().trim();
        // IDs shorter than 4 characters after trimming are rejected with a toast, and nothing is
        // started.
        if (pid.length() < 4) { Toast.makeText(this, Lang.t(this,"enter_player_id"), Toast.LENGTH_LONG).show(); return; }
        // For example "60 UC • ID 12345 • Server 7". The server part is left out when that field
        // is blank.
        String detail = game.amounts[packIndex] + " " + unitLabel() + " • ID " + pid
                + (serverId.getText().toString().trim().isEmpty() ? "" : " • Server " + serverId.getText().toString().trim());
        Intent i = new Intent(this, CheckoutActivity.class);
        i.putExtra("title", Lang.t(this,"topup_of") + Lang.t(this,game.nameKey));
        i.putExtra("detail", detail);
        // The price comes from the same packIndex as the amount, so the charge matches the package
        // shown.
        i.putExtra("amount", game.prices[packIndex]);
        i.putExtra("itemId", "games_topup");
        i.putExtra("phone", Store.getPhone(this));
        // target is the game id and a space, followed by the detail string, while confirmTarget
        // carries only the player ID.
        i.putExtra("target", game.id + " " + detail);
        i.putExtra("confirmTarget", pid);
        startActivity(i);
    }
}
