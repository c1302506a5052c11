/*
 * Spatial index over projected weighted points. Each node covers a rectangle and keeps points in a
 * list until that list holds more than 50. It then splits into four quadrants and pushes its
 * points down, so points live only in leaves. insert accepts only points inside the root bounds.
 * search visits only nodes whose bounds intersect the query and takes whole leaves that lie fully
 * inside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class QuadTreeNode
{
	private final QuadBounds bounds;
	private final int depth;
	private List<QuadTreeNode> children = null;

	/**
	 * Null until the first point arrives; set back to null when the node subdivides.
	 */
	private List<WeightedPoint> items;

	protected QuadTreeNode(QuadBounds bounds)
	{
		this(bounds, 0);
	}

	private QuadTreeNode(double minX, double maxX, double minY, double maxY, int depth)
	{
		this(new QuadBounds(minX, maxX, minY,
				maxY), depth);
	}

	private QuadTreeNode(QuadBounds bounds, int depth)
	{
		this.bounds = bounds;
		this.depth = depth;
	}

	protected final void insert(WeightedPoint point)
	{
		PixelPoint pixel = point.getPoint();
		// Points outside the root bounds are dropped without notice.
		if (this.bounds.contains(pixel.x, pixel.y))
			insertAt(pixel.x, pixel.y, point);
	}

	private void insertAt(double x, double y,
			WeightedPoint point)
	{
		QuadTreeNode node = this;
		// Children 0 and 1 take y below midY, and 2 and 3 take the rest; even indices take x below
		// midX. With both mids at 50, point (10, 90) goes to child 2.
		while (node.children != null) {
			if (y < node.bounds.midY) {
				if (x < node.bounds.midX)
					node = node.children.get(0);
				else
					node = node.children.get(1);
			}
			else if (x < node.bounds.midX)
				node = node.children.get(2);
			else
				node = node.children.get(3);
		}

		if (node.items == null)
			node.items = new ArrayList<>();
		node.items.add(point);
		// The depth cap of 40 stops splitting, so a leaf at that depth keeps growing past 50
		// points, for example with many points at one spot.
		if ((node.items.size() > 50) && (node.depth < 40))
			node.subdivide();
	}

	private void subdivide() {
		this.children = new ArrayList<>(4);
		this.children.add(new QuadTreeNode(this.bounds.minX, this.bounds.midX, this.bounds.minY, this.bounds.midY, this.depth + 1));
		this.children.add(new QuadTreeNode(this.bounds.midX, this.bounds.maxX, this.bounds.minY, this.bounds.midY, this.depth + 1));
		this.children.add(new QuadTreeNode(this.bounds.minX, this.bounds.midX, this.bounds.midY, this.bounds.maxY, this.depth + 1));
		this.children.add(new QuadTreeNode(this.bounds.midX, this.bounds.maxX, this.bounds.midY, this.bounds.maxY, this.depth + 1));

		// items is cleared first so that insertAt, starting at this node which now has children,
		// routes each old point into a child rather than back into this list.
		List<WeightedPoint> oldItems = this.items;
		this.items = null;

		Iterator<WeightedPoint> iterator = oldItems.iterator();
		while (iterator.hasNext()) {
			WeightedPoint item = iterator.next();
			insertAt(item.getPoint().x, item.getPoint().y, item);
		}
	}

	protected final Collection<WeightedPoint> search(QuadBounds bounds)
	{
		ArrayList<WeightedPoint> result = new ArrayList<>();
		collectInto(bounds, result);
		return result;
	}

	private void collectInto(QuadBounds originBounds, Collection<WeightedPoint> pointSet) {
		if (!this.bounds.intersects(originBounds)) {
			return;
		}
		if (this.children != null) {
			Iterator<QuadTreeNode> iterator = this.children.iterator();
			while (iterator.hasNext()) {
				QuadTreeNode node = iterator.next();
				node.collectInto(originBounds, pointSet);
			}
		} else if (this.items != null) {
			// A leaf wholly inside the query is added in one step, with no test per point.
			if ((this.bounds.minX >= originBounds.minX) && (this.bounds.maxX <= originBounds.maxX) && (this.bounds.minY >= originBounds.minY) && (this.bounds.maxY <= originBounds.maxY))
			{
				pointSet.addAll(this.items);
				return;
			}
			Iterator<WeightedPoint> iterator = this.items.iterator();
			while (iterator.hasNext()) {
				WeightedPoint item = iterator.next();
				PixelPoint pixel = item.getPoint();
				if (originBounds.contains(pixel.x, pixel.y))
					pointSet.add(item);
			}
		}
	}
}
