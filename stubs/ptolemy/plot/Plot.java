/*
 * A small replacement of ptplot's Plot class, written for this program only; it is not the ptplot
 * library. It is a Swing JPanel that draws numbered datasets of points and lines with a framed,
 * ticked and labelled pair of axes, and exports that drawing as an image or as Encapsulated
 * PostScript. It offers only the members that battery.graph.WhatIfPlot and GraphPanel use.
 */
package ptolemy.plot;

import java.awt.*;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.List;

import javax.swing.JPanel;

public class Plot extends JPanel {

	/** Dataset colours, chosen by dataset index modulo the palette length. */
	private static final Color[] PALETTE = {
		new Color(0xD62728), new Color(0x1F77B4), new Color(0x2CA02C), new Color(0xFF7F0E),
		new Color(0x9467BD), new Color(0x8C564B), new Color(0xE377C2), new Color(0x17BECF),
		new Color(0xBCBD22), new Color(0x7F7F7F) };
	private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
	private static final int TICK = 5;
	private static final double MARK = 3;

	private record Pt(double x, double y, boolean connected) {}
	/** A line in pixel coordinates (y downwards); a zero-length one is a point mark. */
	private record Seg(double x1, double y1, double x2, double y2, Color color) {}
	/** A tick label with its baseline anchor: centred on x, or right-aligned to x. */
	private record Text(String text, double x, double y, boolean centred) {}
	private record Layout(List<Seg> segs, List<Text> texts) {}

	private final SortedMap<Integer, List<Pt>> datasets = new TreeMap<>();
	/** Visible ranges, or null while they follow the data. */
	private double[] xRange, yRange;

	public Plot() {
		setBackground(Color.WHITE);
	}

	public synchronized void addPoint(int dataset, double x, double y, boolean connected) {
		datasets.computeIfAbsent(dataset, k -> new ArrayList<>()).add(new Pt(x, y, connected));
		repaint();
	}

	public synchronized void clear(int dataset) {
		datasets.remove(dataset);
		repaint();
	}

	public synchronized void clear() {
		datasets.clear();
		repaint();
	}

	public synchronized void setXRange(double min, double max) {
		xRange = new double[] { min, max };
		repaint();
	}

	public synchronized void setYRange(double min, double max) {
		yRange = new double[] { min, max };
		repaint();
	}

	public synchronized double[] getXRange() {
		return xRange != null ? xRange.clone() : getXAutoRange();
	}

	public synchronized double[] getYRange() {
		return yRange != null ? yRange.clone() : getYAutoRange();
	}

	public synchronized double[] getXAutoRange() {
		return autoRange(true);
	}

	public synchronized double[] getYAutoRange() {
		return autoRange(false);
	}

	public synchronized void fillPlot() {
		double[] x = getXAutoRange(), y = getYAutoRange();
		setXRange(x[0], x[1]);
		setYRange(y[0], y[1]);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			render(g2, getWidth(), getHeight());
		} finally {
			g2.dispose();
		}
	}

	public synchronized BufferedImage exportImage() {
		int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			render(g, w, h);
		} finally {
			g.dispose();
		}
		return image;
	}

	/** Writes the plot as Encapsulated PostScript. */
	public synchronized void export(OutputStream out) throws IOException {
		int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
		Layout layout = layout(w, h);
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.US_ASCII));
		pw.print("%!PS-Adobe-3.0 EPSF-3.0\n%%BoundingBox: 0 0 " + w + " " + h + "\n%%EndComments\n");
		pw.print("1 setlinewidth 1 setlinejoin 1 setlinecap\n");
		Color current = null;
		for (Seg s : layout.segs()) {
			if (!s.color().equals(current)) {
				current = s.color();
				pw.printf(Locale.ROOT, "%.3f %.3f %.3f setrgbcolor\n",
						current.getRed() / 255.0, current.getGreen() / 255.0, current.getBlue() / 255.0);
			}
			if (isMark(s))
				pw.printf(Locale.ROOT, "%.2f %.2f %.1f %.1f rectfill\n", s.x1() - MARK / 2, h - s.y1() - MARK / 2, MARK, MARK);
			else
				pw.printf(Locale.ROOT, "%.2f %.2f moveto %.2f %.2f lineto stroke\n", s.x1(), h - s.y1(), s.x2(), h - s.y2());
		}
		pw.print("0 0 0 setrgbcolor /Helvetica findfont 10 scalefont setfont\n");
		for (Text t : layout.texts())
			pw.printf(Locale.ROOT, "%.2f %.2f moveto (%s) dup stringwidth pop %sneg 0 rmoveto show\n",
					t.x(), h - t.y(), t.text(), t.centred() ? "2 div " : "");
		pw.print("showpage\n%%EOF\n");
		pw.flush();
		if (pw.checkError())
			throw new IOException("Could not write the EPS output");
	}

	private synchronized void render(Graphics2D g, int w, int h) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setStroke(new BasicStroke(1f));
		g.setFont(FONT);
		Layout layout = layout(w, h);
		for (Seg s : layout.segs()) {
			g.setColor(s.color());
			if (isMark(s))
				g.fill(new Rectangle2D.Double(s.x1() - MARK / 2, s.y1() - MARK / 2, MARK, MARK));
			else
				g.draw(new Line2D.Double(s.x1(), s.y1(), s.x2(), s.y2()));
		}
		g.setColor(Color.BLACK);
		FontMetrics fm = g.getFontMetrics();
		for (Text t : layout.texts()) {
			int tw = fm.stringWidth(t.text());
			g.drawString(t.text(), (float) (t.x() - (t.centred() ? tw / 2.0 : tw)), (float) t.y());
		}
	}

	/** The geometry shared by painting and EPS: frame, ticks, labels and clipped dataset lines. */
	private Layout layout(int w, int h) {
		double[] xr = shown(getXRange()), yr = shown(getYRange());
		double xStep = step(xr), yStep = step(yr);
		double[] xTicks = ticks(xr, xStep), yTicks = ticks(yr, yStep);
		String[] yLabels = new String[yTicks.length];
		int chars = 0;
		for (int i = 0; i < yTicks.length; i++) {
			yLabels[i] = format(yTicks[i], yStep, yr);
			chars = Math.max(chars, yLabels[i].length());
		}
		String[] xLabels = new String[xTicks.length];
		int xChars = 0;
		for (int i = 0; i < xTicks.length; i++) {
			xLabels[i] = format(xTicks[i], xStep, xr);
			xChars = Math.max(xChars, xLabels[i].length());
		}
		// Margins leave room for the labels, at about 6 pixels a character.
		double left = Math.max(40, 14 + 6 * chars), top = 15;
		double right = Math.max(left + 1, w - Math.max(20, 4 + 3 * xChars)), bottom = Math.max(top + 1, h - 30);
		double sx = (right - left) / (xr[1] - xr[0]), sy = (bottom - top) / (yr[1] - yr[0]);

		List<Seg> segs = new ArrayList<>();
		List<Text> texts = new ArrayList<>();
		segs.add(new Seg(left, top, right, top, Color.BLACK));
		segs.add(new Seg(right, top, right, bottom, Color.BLACK));
		segs.add(new Seg(right, bottom, left, bottom, Color.BLACK));
		segs.add(new Seg(left, bottom, left, top, Color.BLACK));
		for (int i = 0; i < xTicks.length; i++) {
			double x = left + (xTicks[i] - xr[0]) * sx;
			segs.add(new Seg(x, bottom, x, bottom - TICK, Color.BLACK));
			texts.add(new Text(xLabels[i], x, bottom + 14, true));
		}
		for (int i = 0; i < yTicks.length; i++) {
			double y = bottom - (yTicks[i] - yr[0]) * sy;
			segs.add(new Seg(left, y, left + TICK, y, Color.BLACK));
			texts.add(new Text(yLabels[i], left - 6, y + 3.5, false));
		}
		double[] box = { left, top, right, bottom };
		for (Map.Entry<Integer, List<Pt>> e : datasets.entrySet()) {
			Color c = PALETTE[Math.floorMod(e.getKey(), PALETTE.length)];
			double px = 0, py = 0;
			boolean first = true;
			for (Pt p : e.getValue()) {
				double x = left + (p.x() - xr[0]) * sx, y = bottom - (p.y() - yr[0]) * sy;
				if (!first && p.connected())
					clip(segs, px, py, x, y, c, box);
				clip(segs, x, y, x, y, c, box);
				px = x;
				py = y;
				first = false;
			}
		}
		return new Layout(segs, texts);
	}

	private static boolean isMark(Seg s) {
		return s.x1() == s.x2() && s.y1() == s.y2();
	}

	/** Adds the part of a line (or a mark) that lies inside box {left, top, right, bottom}. */
	private static void clip(List<Seg> out, double x1, double y1, double x2, double y2, Color c, double[] box) {
		if (!Double.isFinite(x1 + y1 + x2 + y2))
			return;
		double dx = x2 - x1, dy = y2 - y1, t0 = 0, t1 = 1;
		double[] p = { -dx, dx, -dy, dy };
		double[] q = { x1 - box[0], box[2] - x1, y1 - box[1], box[3] - y1 };
		for (int i = 0; i < 4; i++) {
			if (p[i] == 0) {
				if (q[i] < 0)
					return;
			} else if (p[i] < 0)
				t0 = Math.max(t0, q[i] / p[i]);
			else
				t1 = Math.min(t1, q[i] / p[i]);
		}
		if (t0 <= t1)
			out.add(new Seg(x1 + t0 * dx, y1 + t0 * dy, x1 + t1 * dx, y1 + t1 * dy, c));
	}

	private double[] autoRange(boolean x) {
		double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
		for (List<Pt> points : datasets.values())
			for (Pt p : points) {
				double v = x ? p.x() : p.y();
				if (Double.isFinite(v)) {
					lo = Math.min(lo, v);
					hi = Math.max(hi, v);
				}
			}
		return lo <= hi ? new double[] { lo, hi } : new double[] { 0, 0 };
	}

	/** The range actually drawn: ordered, and widened around its middle when (nearly) empty. */
	private static double[] shown(double[] r) {
		double lo = Math.min(r[0], r[1]), hi = Math.max(r[0], r[1]);
		if (!Double.isFinite(lo) || !Double.isFinite(hi))
			return new double[] { 0, 1 };
		if (hi - lo > 1e-12 * Math.max(Math.abs(lo), Math.abs(hi)))
			return new double[] { lo, hi };
		double mid = (lo + hi) / 2, pad = Math.max(Math.abs(mid) * 0.05, 0.5);
		return new double[] { mid - pad, mid + pad };
	}

	/** A round tick step (1, 2 or 5 times a power of ten) giving about five ticks. */
	private static double step(double[] r) {
		double raw = (r[1] - r[0]) / 5, mag = Math.pow(10, Math.floor(Math.log10(raw))), n = raw / mag;
		return (n < 1.5 ? 1 : n < 3 ? 2 : n < 7 ? 5 : 10) * mag;
	}

	private static double[] ticks(double[] r, double step) {
		double first = Math.ceil(r[0] / step) * step;
		int n = Math.max(0, Math.min(20, (int) Math.floor((r[1] - first) / step + 1e-9) + 1));
		double[] t = new double[n];
		for (int i = 0; i < n; i++)
			t[i] = first + i * step;
		return t;
	}

	/** Fixed decimals to suit the step, or scientific notation for very large or small values. */
	private static String format(double v, double step, double[] r) {
		if (Math.abs(v) < step * 1e-6)
			v = 0;
		int decimals = (int) -Math.floor(Math.log10(step));
		double mag = Math.max(Math.abs(r[0]), Math.abs(r[1]));
		if (mag < 1e6 && decimals <= 6)
			return String.format(Locale.ROOT, "%." + Math.max(0, decimals) + "f", v);
		int digits = (int) Math.max(1, Math.min(12, Math.floor(Math.log10(mag)) + decimals));
		return String.format(Locale.ROOT, "%." + digits + "e", v);
	}
}
