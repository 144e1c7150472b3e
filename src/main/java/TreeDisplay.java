/*
 * Shows a use case as a JTree in a window with Print and Close buttons. The root gets one node per
 * basic action, labelled with the actor name and action text. Any alternative flow branching after
 * that action is listed beneath it as a heading node followed by its steps. Print renders the tree
 * on one page through the Printable callback, while Close, Enter on the Close button or closing
 * the window disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeDisplay extends JFrame implements KeyListener, Printable {
    private JTree tree;

    public TreeDisplay(FullDescription fullDescription) {
	super("Tree Display");
	
	JPanel panelView = new JPanel();
	this.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		dispose();
	    }
	});
	
	DefaultMutableTreeNode top = new DefaultMutableTreeNode(
	"Use Case Desctiption");
	tree = new JTree(top);
	String basicString;
	for (int i = 0; i < fullDescription
	    .getBasicPath().getSentences(); i++) {
	    basicString = fullDescription.getBasicPath()
		    .getSentence(i).toString();
	    String actorName = fullDescription.getBasicPath()
		    .getSentence(i).getActor(i).getName();	    
	    DefaultMutableTreeNode basicPath = new DefaultMutableTreeNode(
		    actorName + " " + basicString);	    
	    top.add(basicPath);
	    for (int y = 0; y < fullDescription
		.getNumberOfAlternativePaths(); y++) {
		AlternativeFlow altFlow = (AlternativeFlow) fullDescription
			.getAlternativePathsVector().get(y);
		// A branch with start position i + 1 is listed under basic action i, the action it
		// follows. Example: start position 3 appears under the node for index 2.
		if (altFlow.getStartPos() - 1 == i) {
		    DefaultMutableTreeNode heading = new DefaultMutableTreeNode(
			    "Alternative Path " + (y + 1));
		    basicPath.add(heading);
		    String altString;
		    for (int x = 0; x < altFlow.getSentences(); x++) {
			altString = altFlow.getSentence(x)
				.toString();
			String actorN = altFlow.getSentence(x)
				.getActor(x).getName();
			DefaultMutableTreeNode alt = new DefaultMutableTreeNode(
				actorN + " " + altString);
			// Steps go onto the basic node, not the heading, so they appear as the heading's
			// siblings.
			basicPath.add(alt);
		    }
		}
	    }
	}
	
	JScrollPane treeView = new JScrollPane(tree);
	panelView.add(treeView);
	
	// Five columns holding two buttons and four empty labels keep each button at one fifth of the
	// width.
	JPanel closePanel = new JPanel(new GridLayout(0, 5));
	JButton btnPrint = new JButton("Print"), 
	btnClose = new JButton("Close");
	btnClose.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		dispose();
	    }
	});
	btnClose.addKeyListener(this);
	btnPrint.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt)
	    {
		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(TreeDisplay.this);
		try{
		    // printDialog returns false on cancel, so nothing is printed. Any failure is reported
		    // in a dialog.
		    if (pj.printDialog()) pj.print();
		}
		catch(Exception e){
		    JOptionPane.showMessageDialog(TreeDisplay.this, "An error occured\n" + e.toString());
		}
		
	    }
	});
	closePanel.add(btnPrint);
	closePanel.add(btnClose);
	closePanel.add(new JLabel());
	closePanel.add(new JLabel());
	closePanel.add(new JLabel());
	closePanel.add(new JLabel());
	
	// Adding the scroll pane here moves it out of panelView, since a Swing component has one
	// parent.
	getContentPane().add(treeView, BorderLayout.CENTER);
	getContentPane().add(closePanel, BorderLayout.SOUTH);
	
	setLocation(100, 100);
	setVisible(true);
	pack();
    }
    
    /**
     * Prints the tree as it is shown, on one page.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
	if (pageIndex > 0) {
	    return NO_SUCH_PAGE;
	}
	// Shifts the origin to the printable area. The tree is painted at its screen size with no
	// scaling.
	g.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
	tree.paint(g);
	return PAGE_EXISTS;
    }

    public void keyPressed(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    dispose();
	}
    }
    
    public void keyReleased(KeyEvent e){}
    
    public void keyTyped(KeyEvent e){}


}
