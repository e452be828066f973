/*
 * Supplies theme colours and artwork drawn in code: a hero banner, a divider, a flag-stripe ribbon
 * and an arch-shaped card background. The helpers star8, arch and jasmine build paths or draw onto
 * a given Canvas, and every view and drawable reuses them with Paints from paint(). The hero
 * scales its geometry by one design unit so it keeps its proportions at any width. The divider and
 * ribbon use raw pixel offsets, and archCard scales by screen density.
 */
package com.ralterix.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Theme colours and decorative artwork, drawn entirely in code.
 */
public final class Sham {
    public static final int DEEP = 0xFF071613;
    public static final int TEAL = 0xFF0C2B26;
    public static final int GREEN = 0xFF007A3D;
    public static final int EMERALD = 0xFF00C896;
    public static final int GOLD = 0xFFD9A441;
    public static final int GOLD_LIGHT = 0xFFF5C542;
    public static final int STONE = 0xFFE8DCC3;
    public static final int RED = 0xFFCE1126;
    public static final int JASMINE = 0xFFFFFDF5;

    private Sham() {}

    /**
     * Every Paint is anti-aliased with round caps and joins. The width only matters for STROKE
     * paints, so FILL callers pass 0.
     */
    private static Paint paint(int color, Paint.Style style, float w) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(style);
        p.setStrokeWidth(w);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        return p;
    }

    /** 8-point star path. */
    public static Path star8(float cx, float cy, float r) {
        // Walks 16 vertices 22.5 degrees apart, starting straight up and alternating between
        // radius r and 0.52r. For r = 13 the inner points sit about 6.8 from the centre. The path
        // is closed so that it can be filled or stroked.
        Path p = new Path();
        for (int i = 0; i < 16; i++) {
            double a = -Math.PI / 2 + i * (Math.PI / 8);
            double rr = (i % 2 == 0) ? r : r * 0.52f;
            float x = cx + (float) (Math.cos(a) * rr);
            float y = cy + (float) (Math.sin(a) * rr);
            if (i == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }

    /** Jasmine flower: 5 petals around a centre. */
    public static void jasmine(Canvas c, float cx, float cy, float r, int alpha) {
        // Alpha is set after the colour because setColor replaces the whole ARGB value, including
        // the opaque alpha of both constants.
        Paint pet = paint(JASMINE, Paint.Style.FILL, 0);
        pet.setAlpha(alpha);
        Paint mid = paint(GOLD_LIGHT, Paint.Style.FILL, 0);
        mid.setAlpha(alpha);
        for (int i = 0; i < 5; i++) {
            double a = -Math.PI / 2 + i * (2 * Math.PI / 5);
            float px = cx + (float) (Math.cos(a) * (r * 0.62));
            float py = cy + (float) (Math.sin(a) * (r * 0.62));
            c.save();
            // Turning by the angle plus 90 degrees about the petal centre makes the 0.68r by 1.24r
            // oval point away from the flower centre. save/restore keeps each rotation from
            // reaching the next petal.
            c.rotate((float) Math.toDegrees(a) + 90f, px, py);
            c.drawOval(new RectF(px - r * 0.34f, py - r * 0.62f,
                    px + r * 0.34f, py + r * 0.62f), pet);
            c.restore();
        }
        // Drawn after the petals so the disc covers their inner ends.
        c.drawCircle(cx, cy, r * 0.30f, mid); // gold centre
    }

    /** Mosque-arch silhouette path inside a rect (iwan/gate shape). */
    public static Path arch(float l, float t, float r, float b) {
        // Both sides rise to t + 0.52w, and two quadratic curves with control points 0.1w below
        // the top corners then meet at the top middle. For a 17-wide arch the sides stop about 8.8
        // below t. The path stays open, so a fill closes it across the bottom but a stroke leaves
        // the bottom edge undrawn.
        float w = r - l;
        Path p = new Path();
        float skR = w * 0.52f;
        p.moveTo(l, b);
        p.lineTo(l, t + skR);
        p.quadTo(l, t + w * 0.10f, (l + r) / 2f, t); // onion shoulders
        p.quadTo(r, t + w * 0.10f, r, t + skR);
        p.lineTo(r, b);
        return p; // open bottom
    }

    /**
     * Hero banner: star lattice, sun and crescent, a mosque silhouette
     * (iwan, arches, two minarets), jasmine flowers and a flag ribbon.
     */
    public static View hero(final Activity a) {
        return new View(a) {
            @Override protected void onDraw(Canvas c) {
                float W = getWidth(), H = getHeight();
                float u = W / 360f; // design unit: geometry below is laid out for a 360-unit width
                Paint sky = new Paint(Paint.ANTI_ALIAS_FLAG);
                sky.setShader(new LinearGradient(0, 0, 0, H,
                        new int[]{0xFF06231D, 0xFF0C3B30, 0xFF14532D},
                        new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
                // The band rises to 64u at both edges and curves to 2u from the top at the centre.
                // It is filled with the gradient and then used as the clip, so all later artwork
                // stays inside this outline.
                Path band = new Path();
                band.moveTo(0, H);
                band.lineTo(0, 64 * u);
                band.quadTo(0, 6 * u, W / 2f, 2 * u);
                band.quadTo(W, 6 * u, W, 64 * u);
                band.lineTo(W, H);
                band.close();
                c.drawPath(band, sky);
                // This save pairs with the restore after the flag ribbon. The rim is stroked only
                // after that restore, so its outer half is not clipped away.
                c.save();
                c.clipPath(band);

                // 8-point star lattice, every other row offset by half a step
                Paint star = paint(GOLD, Paint.Style.STROKE, 1.1f * u);
                star.setAlpha(46);
                float step = 46 * u;
                for (float y = 26 * u; y < H; y += step) {
                    for (float x = 23 * u; x < W; x += step) {
                        // Rows whose index y / step is odd shift by half a step. The row at 26u
                        // has index 0, and the next row at 72u has index 1 and moves 23u right.
                        boolean off = ((int) (y / step)) % 2 == 1;
                        float cx = x + (off ? 23 * u : 0);
                        c.drawPath(star8(cx, y, 13 * u), star);
                        c.drawCircle(cx, y, 2.2f * u, star);
                    }
                }
                // sun + crescent
                Paint sunP = paint(GOLD_LIGHT, Paint.Style.FILL, 0);
                c.drawCircle(W - 52 * u, 44 * u, 15 * u, sunP);
                // The crescent is a gold disc partly covered by a disc in this fixed dark colour,
                // offset 7u right and 5u up. The finial below uses the same pair of discs.
                Paint sky2 = paint(0xFF0A332A, Paint.Style.FILL, 0);
                c.drawCircle(W - 45 * u, 39 * u, 13 * u, sky2);
                c.drawPath(star8(W - 82 * u, 30 * u, 6 * u), sunP);

                // === mosque silhouette (design units, anchored to the floor)
                float base = H - 26 * u;
                Paint bd = paint(0xFF04120E, Paint.Style.FILL, 0); // depth behind
                Paint fd = paint(0xFF08201A, Paint.Style.FILL, 0); // facade plane
                Paint gd = paint(GOLD, Paint.Style.STROKE, 1.6f * u);
                Paint jl = paint(GOLD_LIGHT, Paint.Style.FILL, 0);
                jl.setAlpha(215);

                // rear row arcade
                float[] rx = {8, 58, 262, 312};
                for (float x : rx) {
                    // The arc's oval runs from base - 62u to base - 26u, so its centre is at base
                    // - 44u. The filled upper half-ellipse therefore sits exactly on top of this
                    // 44u-tall block.
                    c.drawRect(x * u, base - 44 * u, (x + 44) * u, base, fd);
                    c.drawArc(new RectF(x * u, base - 62 * u, (x + 44) * u,
                            base - 26 * u), 180, 180, true, fd);
                }
                // central gate block, before the iwan
                c.drawRect(112 * u, base - 52 * u, 248 * u, base, bd);
                // the iwan: onion arch
                Path iwan = new Path();
                // Closing the path joins both ends at base - 52u, which gives a solid shape
                // peaking at base - 104u. It is filled and then outlined with the same path.
                iwan.moveTo(140 * u, base - 52 * u);
                iwan.quadTo(146 * u, base - 96 * u, 180 * u, base - 104 * u);
                iwan.quadTo(214 * u, base - 96 * u, 220 * u, base - 52 * u);
                iwan.close();
                c.drawPath(iwan, bd);
                c.drawPath(iwan, gd);
                // central finial with a crescent
                c.drawLine(180 * u, base - 104 * u, 180 * u, base - 116 * u, gd);
                c.drawCircle(180 * u, base - 120 * u, 4.5f * u, sunP);
                c.drawCircle(182.5f * u, base - 122 * u, 3.8f * u, sky2);

                // two minarets
                minaret(c, 96 * u, base, 118 * u, u, bd, gd, jl);
                minaret(c, 264 * u, base, 104 * u, u, bd, gd, jl);

                // front gallery: 5 little arches
                for (int i = 0; i < 5; i++) {
                    // Arches start every 24u from 124u and are 17u wide, so the fifth spans 220u
                    // to 237u. Each dot sits on its arch's centre line.
                    float ax = (124 + i * 24) * u;
                    Path fa = arch(ax, base - 40 * u, ax + 17 * u, base - 4 * u);
                    c.drawPath(fa, paint(0xFF0E3A2E, Paint.Style.FILL, 0));
                    c.drawPath(fa, gd);
                    c.drawCircle(ax + 8.5f * u, base - 26 * u, 2.4f * u, jl);
                }
                // lantern dots on the rear arcade
                for (int i = 0; i < 4; i++) {
                    // Reusing rx gives each arcade bay two dots, at 14u and 30u from its left
                    // edge.
                    float px = rx[i];
                    c.drawCircle((14 + px) * u, base - 30 * u, 2.2f * u, jl);
                    c.drawCircle((30 + px) * u, base - 20 * u, 2.2f * u, jl);
                }
                // vine loop at the crown + a jasmine cluster
                Paint vP = paint(0xFF2E7D4F, Paint.Style.STROKE, 2.2f * u);
                Path v = new Path();
                // Starting at -4u, outside the clip, hides the round cap at the vine's left end.
                v.moveTo(-4 * u, 18 * u);
                v.quadTo(46 * u, 30 * u, 84 * u, 16 * u);
                c.drawPath(v, vP);
                jasmine(c, 26 * u, 34 * u, 11 * u, 245);
                jasmine(c, 58 * u, 22 * u, 8.5f * u, 230);
                jasmine(c, 86 * u, 34 * u, 7 * u, 215);

                // flag ribbon inlaid at the bottom of the facade
                float ry = H - 14 * u;
                float ch = 4.6f * u;
                c.drawRect(0, ry, W, ry + ch, paint(GREEN, Paint.Style.FILL, 0));
                c.drawRect(0, ry + ch, W, ry + 2 * ch, paint(Color.WHITE, Paint.Style.FILL, 0));
                c.drawRect(0, ry + 2 * ch, W, ry + 3 * ch, paint(Color.BLACK, Paint.Style.FILL, 0));
                Paint rs = paint(RED, Paint.Style.FILL, 0);
                for (int i = -1; i <= 1; i++)
                    c.drawPath(star8(W / 2f + i * 34 * u, ry + 1.5f * ch, 3.4f * u), rs);

                c.restore();

                // rim outline over the clipped band
                Paint rim = paint(GOLD, Paint.Style.STROKE, 2 * u);
                rim.setAlpha(190);
                c.drawPath(band, rim);
            }

            /** Minaret: tapered shaft, balcony, pointed cap and a finial. */
            private void minaret(Canvas c, float cx, float gy, float h, float u,
                                 Paint body, Paint line, Paint jl) {
                // Heights are measured up from gy. The shaft narrows from 14u at gy to 10u at top
                // + 34u, and the balcony covers top + 30u to top + 36u. The cap rises to top - 4u,
                // and the finial disc sits at top - 8u.
                float top = gy - h;
                // tapered body
                Path shaft = new Path();
                shaft.moveTo(cx - 7 * u, gy);
                shaft.lineTo(cx - 5 * u, top + 34 * u);
                shaft.lineTo(cx + 5 * u, top + 34 * u);
                shaft.lineTo(cx + 7 * u, gy);
                shaft.close();
                c.drawPath(shaft, body);
                // balcony + rail
                float by = top + 30 * u;
                c.drawRect(cx - 10 * u, by, cx + 10 * u, top + 36 * u, body);
                c.drawLine(cx - 10 * u, by, cx + 10 * u, by, line);
                // upper shaft
                c.drawRect(cx - 4.5f * u, top + 14 * u, cx + 4.5f * u, by, body);
                // pointed cap + finial
                Path dome = new Path();
                dome.moveTo(cx - 7 * u, top + 14 * u);
                dome.lineTo(cx, top - 4 * u);
                dome.lineTo(cx + 7 * u, top + 14 * u);
                dome.close();
                c.drawPath(dome, body);
                c.drawPath(dome, line);
                c.drawCircle(cx, top - 8 * u, 2.6f * u, paint(GOLD_LIGHT, Paint.Style.FILL, 0));
                // shaft lattice dots
                for (float y = top + 48 * u; y < gy - 12 * u; y += 20 * u)
                    c.drawCircle(cx, y, 2 * u, jl);
            }
        };
    }

    /** Ornamental divider rule with a jasmine at the heart. */
    public static View divider(final Activity a) {
        View v = new View(a) {
            @Override protected void onDraw(Canvas c) {
                // Offsets are raw pixels: the rules leave a 44-pixel gap each side of the centre,
                // the stars sit 30 pixels out, and the jasmine has radius 10.
                float W = getWidth(), H = getHeight(), cy = H / 2f;
                Paint gl = paint(GOLD, Paint.Style.STROKE, 1.4f);
                gl.setAlpha(160);
                c.drawLine(6, cy, W / 2f - 44, cy, gl);
                c.drawLine(W / 2f + 44, cy, W - 6, cy, gl);
                Paint f = paint(GOLD, Paint.Style.FILL, 0);
                c.drawPath(star8(W / 2f - 30, cy, 7), f);
                c.drawPath(star8(W / 2f + 30, cy, 7), f);
                jasmine(c, W / 2f, cy, 10, 255);
            }
        };
        v.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Ui.dp(a, 26)));
        return v;
    }

    /** Slim flag band: green | white | black with three red stars. */
    public static View ribbon(final Activity a) {
        View v = new View(a) {
            @Override protected void onDraw(Canvas c) {
                // Each stripe is one third of the height. The stars have a radius of 0.42 of a
                // stripe and sit on the middle stripe, 30 pixels apart.
                float W = getWidth(), H = getHeight(), s = H / 3f;
                c.drawRect(0, 0, W, s, paint(GREEN, Paint.Style.FILL, 0));
                c.drawRect(0, s, W, 2 * s, paint(Color.WHITE, Paint.Style.FILL, 0));
                c.drawRect(0, 2 * s, W, H, paint(Color.BLACK, Paint.Style.FILL, 0));
                Paint rs = paint(RED, Paint.Style.FILL, 0);
                for (int i = -1; i <= 1; i++)
                    c.drawPath(star8(W / 2f + i * 30, s * 1.5f, s * 0.42f), rs);
            }
        };
        v.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Ui.dp(a, 9)));
        return v;
    }

    /** Card drawable shaped like a mosque arch: onion top, trim outline, gold star. */
    public static Drawable archCard(final Activity a, final int fill, final int trim) {
        return new Drawable() {
            @Override public void draw(Canvas c) {
                Rect r = getBounds();
                // Offsets scale by density. The sides rise 26 units before curving to the top
                // centre, with control points 4 units below the top corners.
                float d = a.getResources().getDisplayMetrics().density;
                float sk = 26 * d; // shoulder height before the dome curve
                Path p = new Path();
                p.moveTo(r.left, r.bottom);
                p.lineTo(r.left, r.top + sk);
                p.quadTo(r.left, r.top + 4 * d, r.centerX(), r.top);
                p.quadTo(r.right, r.top + 4 * d, r.right, r.top + sk);
                p.lineTo(r.right, r.bottom);
                // Unlike arch(), this path is closed, so the trim stroke also runs along the
                // bottom edge.
                p.close();
                c.drawPath(p, paint(fill, Paint.Style.FILL, 0));
                Paint st = paint(trim, Paint.Style.STROKE, 1.4f * d);
                st.setAlpha(150);
                c.drawPath(p, st);
                Paint gs = paint(GOLD, Paint.Style.FILL, 0);
                gs.setAlpha(220);
                c.drawPath(star8(r.centerX(), r.top + 11 * d, 5.5f * d), gs);
            }
            @Override public void setAlpha(int alpha) {}
            @Override public void setColorFilter(ColorFilter f) {}
            // Reported as translucent because the corners beside the curved top are never painted
            // and the trim is drawn at partial alpha.
            @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        };
    }
}
