/*
 * Provides a modal dialog base whose subclasses add two-column label and component rows to a body
 * panel, right-aligned file rows to a top panel, and numbered buttons to a bottom panel. A
 * subclass adds its rows and buttons first. A caller then invokes getResult, which lays out the
 * grid, packs, centers the dialog over the parent and blocks while it is shown. Any button closes
 * the dialog with its own command number as the result.
 */
package view.component;

import controller.CUtil;
import controller.SpringUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class VDialog extends JDialog implements ActionListener {
	
	protected Frame parent;
	public static final int RESULT_OK = 1;
	public static final int RESULT_CANCEL = 2;

	public static final int RESULT_FILE = 3;
	/**
	 * Starts as RESULT_CANCEL, so dismissing the window without pressing a button still reports a
	 * cancel.
	 */
	protected int result = RESULT_CANCEL;
	protected JPanel bodyPanel = new JPanel();
	protected JPanel buttonPanel = new JPanel();
	protected JPanel filePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	
	/**
	 * Counts addFormRow calls; makeForm uses it as the grid's row count, so bodyPanel must hold
	 * exactly two components per counted row.
	 */
	protected int rowCount = 0;

	public VDialog(Frame parent, String title) {
		// Modal, so setVisible(true) in getResult does not return until close disposes the dialog
		// or the window is hidden.
		super(parent, true);
		this.parent = parent;
		setTitle(title);
		setFocusCycleRoot(true);
		setFocusTraversalPolicy(new myFocusTraversalPolicy());

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
		// Right-to-left order puts the first added button at the right edge and each later button
		// to its left.
		buttonPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		bodyPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
		filePanel.setBorder(new EmptyBorder(0, 20, 0, 0));
		
		CUtil.setComponentBorder(filePanel, "filePanel");
		CUtil.setComponentBorder(bodyPanel, "bodyPanel");
		CUtil.setComponentBorder(buttonPanel, "buttonPanel");

		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(filePanel, BorderLayout.NORTH);
		getContentPane().add(bodyPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

	}

	public int getResult() {
		// packForm must run before showing, because the grid layout and pack fix the size that
		// makeCentered uses.
		packForm();
		setVisible(true);
		return result;
	}

	protected void close(int newResult) {
		result = newResult;
		dispose();
	}

	public void addFormRow(String labelText, String valueText) {
		addFormRow(labelText, new JLabel(valueText));
	}

	public void addFormRow(String labelText, Component component) {
		JLabel label = new JLabel(labelText, SwingConstants.TRAILING);
		addFormRow(label, component);
	}
	public void addFormRow(JLabel label, Component component) {
		// Caps the component at its preferred size so the grid does not stretch it.
		component.setMaximumSize(component.getPreferredSize());
		bodyPanel.add(label);
		bodyPanel.add(component);
		rowCount++;
	}
	

	public void addFileRow(String labelText, Component textField, Component button) {
		JLabel label = new JLabel(labelText, SwingConstants.TRAILING);
		addFileRow(label, textField, button);
	}
	
	/**
	 * Fixes the field at 100 by 20 and the button at 55 by 20; these rows go to filePanel and are
	 * not counted in rowCount.
	 */
	public void addFileRow(JLabel label, Component textField, Component button) {
		label.setMaximumSize(label.getPreferredSize());
		filePanel.add(label);
		textField.setPreferredSize(new Dimension(100,20));
		filePanel.add(textField);
		button.setPreferredSize(new Dimension(55,20));
		filePanel.add(button);
	}
	

	public void makeForm() {
		// Installs a fresh SpringLayout on each run, then arranges rowCount rows of label then
		// component with 5-pixel margins and gaps.
		bodyPanel.setLayout(new SpringLayout());
		SpringUtilities.makeCompactGrid(bodyPanel, rowCount, 2, 5, 5, 5, 5);
	}

	public JButton addButton(String label, int command) {
		JButton btn = new JButton(label);
		addButton(btn, command);
		return btn;
	}

	public void addButton(JButton btn, int command) {
		// The command travels as the action command string, and actionPerformed parses it back
		// into the result.
		btn.setActionCommand(Integer.toString(command));
		btn.addActionListener(this);

		buttonPanel.add(btn);
		buttonPanel.add(Box.createHorizontalStrut(5));

	}

	public void actionPerformed(ActionEvent ae) {
		// Relies on every registered source carrying an integer action command, as addButton sets;
		// RESULT_OK arrives as "1".
		close(Integer.parseInt(ae.getActionCommand()));
	}
	
	protected void makeCentered() {
		int leftPadding = 0;
		int topPadding = 0;
		// On an axis where the dialog is not smaller than the parent, padding stays 0 and the
		// dialog lines up with the parent's edge. Example: a parent at x 100 with width 800 and a
		// dialog of width 300 give padding 250 and x 350. A null parent throws here.
		if (parent.getWidth() > this.getWidth()) {
			leftPadding = (parent.getWidth() - this.getWidth()) / 2;
		}
		if (parent.getHeight() > this.getHeight()) {
			topPadding = (parent.getHeight() - this.getHeight()) / 2;
		}
		this.setBounds(parent.getX() + leftPadding,
				parent.getY() + topPadding, this.getWidth(),
				this.getHeight());
	}

	public void packForm() {
		setResizable(true);
		makeForm();
		pack();
		makeCentered();
	}
	class myFocusTraversalPolicy extends ContainerOrderFocusTraversalPolicy
	{
	    /**
	     * Rejects everything but text fields and buttons, password fields included since they
	     * extend JTextField, so Tab skips labels.
	     */
	    protected boolean accept(Component aComp)
	    {
	        if (!(aComp instanceof JTextField ||aComp instanceof JButton)) return false;
	        return super.accept(aComp);

	    }
	}
}
