package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A point quadtree over projected pixel coordinates; a leaf splits into four once it holds more
 * than 50 points, up to depth 40.
 */
final class QuadTreeNode
{
	private final QuadBounds bounds;
	private final int depth;
	private List<QuadTreeNode> children = null;

	private List<WeightedPoint> items;

	protected QuadTreeNode(QuadBounds paramQuadBounds)
	{
		this(paramQuadBounds, 0);
	}

	private QuadTreeNode(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, int paramInt)
	{
		this(new QuadBounds(paramDouble1, paramDouble2, paramDouble3,
				paramDouble4), paramInt);
	}

	private QuadTreeNode(QuadBounds paramQuadBounds, int paramInt)
	{
		this.bounds = paramQuadBounds;
		this.depth = paramInt;
	}

	protected final void insert(WeightedPoint paramWeightedPoint)
	{
		PixelPoint localPixelPoint = paramWeightedPoint.getPoint();
		// Points outside the root bounds are dropped silently.
		if (this.bounds.contains(localPixelPoint.x, localPixelPoint.y))
			insertAt(localPixelPoint.x, localPixelPoint.y, paramWeightedPoint);
	}

	private void insertAt(double paramDouble1, double paramDouble2,
			WeightedPoint paramWeightedPoint)
	{
		QuadTreeNode localQuadTreeNode = this;
		while (localQuadTreeNode.children != null) {
			// Child order is 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; a point
			// exactly on the midline goes right or down.
			if (paramDouble2 < localQuadTreeNode.bounds.midY) {
				if (paramDouble1 < localQuadTreeNode.bounds.midX)
					localQuadTreeNode = localQuadTreeNode.children.get(0);
				else
					localQuadTreeNode = localQuadTreeNode.children.get(1);
			}
			else if (paramDouble1 < localQuadTreeNode.bounds.midX)
				localQuadTreeNode = localQuadTreeNode.children.get(2);
			else
				localQuadTreeNode = localQuadTreeNode.children.get(3);
		}

		if (localQuadTreeNode.items == null)
			localQuadTreeNode.items = new ArrayList();
		localQuadTreeNode.items.add(paramWeightedPoint);
		// At depth 40, leaves grow without limit, which prevents endless splitting when many
		// points share the same spot.
		if ((localQuadTreeNode.items.size() > 50) && (localQuadTreeNode.depth < 40))
			localQuadTreeNode.subdivide();
	}

	private void subdivide() {
		this.children = new ArrayList(4);
		this.children.add(new QuadTreeNode(this.bounds.minX, this.bounds.midX, this.bounds.minY, this.bounds.midY, this.depth + 1));
		this.children.add(new QuadTreeNode(this.bounds.midX, this.bounds.maxX, this.bounds.minY, this.bounds.midY, this.depth + 1));
		this.children.add(new QuadTreeNode(this.bounds.minX, this.bounds.midX, this.bounds.midY, this.bounds.maxY, this.depth + 1));
		this.children.add(new QuadTreeNode(this.bounds.midX, this.bounds.maxX, this.bounds.midY, this.bounds.maxY, this.depth + 1));

		// Items are cleared before being reinserted so the walk down reaches the new children.
		List localList = this.items;
		this.items = null;

		Iterator localIterator = localList.iterator();
		while (localIterator.hasNext()) {
			WeightedPoint localWeightedPoint = (WeightedPoint) localIterator.next();
			insertAt(localWeightedPoint.getPoint().x, localWeightedPoint.getPoint().y, localWeightedPoint);
		}
	}

	protected final Collection<WeightedPoint> search(QuadBounds paramQuadBounds)
	{
		ArrayList localArrayList = new ArrayList();
		collectInto(paramQuadBounds, localArrayList);
		return localArrayList;
	}

	private void collectInto(QuadBounds originBounds, Collection<WeightedPoint> pointSet) {
		if (!this.bounds.intersects(originBounds)) {
			return;
		}
		if (this.children != null) {
			Iterator localIterator = this.children.iterator();
			while (localIterator.hasNext()) {
				QuadTreeNode localQuadTreeNode = (QuadTreeNode)localIterator.next();
				localQuadTreeNode.collectInto(originBounds, pointSet);
			}
		} else if (this.items != null) {
			// If a leaf lies fully inside the query, all of its items are added without testing
			// each one.
			if ((this.bounds.minX >= originBounds.minX) && (this.bounds.maxX <= originBounds.maxX) && (this.bounds.minY >= originBounds.minY) && (this.bounds.maxY <= originBounds.maxY))
			{
				pointSet.addAll(this.items);
				return;
			}
			Iterator localIterator = this.items.iterator();
			while (localIterator.hasNext()) {
				WeightedPoint localWeightedPoint = (WeightedPoint)localIterator.next();
				PixelPoint localPixelPoint = localWeightedPoint.getPoint();
				if (originBounds.contains(localPixelPoint.x, localPixelPoint.y))
					pointSet.add(localWeightedPoint);
			}
		}
	}
}
