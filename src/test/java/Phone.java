import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * A user's hand on the headless MicroEmulator phone running the MIDlet eSDC: it starts the MIDlet the
 * way org.microemu.app.Headless does, reads the current screen, fills fields, picks list items and
 * presses commands by their labels, and reads the lines that the SMS stand-in prints.
 */
final class Phone {

  /** Upper bound of every wait; results are polled for, never timed. */
  private static final long PATIENCE_MS = 60000;

  /**
   * Every character printed since this class loaded, from any thread, is kept here and never
   * cleared. Each phone reads only from its own offset onward.
   */
  private static final StringBuffer console = new StringBuffer();

  static {
    final PrintStream stdout = System.out;
    // Output still reaches the real standard output as well. Autoflush is on, so println lines are
    // written at once.
    System.setOut(new PrintStream(new OutputStream() {
      public void write(int b) {
        console.append((char)b);
        stdout.write(b);
      }
    }, true));
  }

  /**
   * Offset into console where this phone's unread output begins. SMS lines before it belong to
   * earlier phones or were already read.
   */
  private int read;

  /** Starts eSDC on a new phone (memory record stores) or with the given emulator options. */
  static Phone start(String... options) {
    // An alert left on the last phone is let run out, so that its timer touches no later phone.
    if (MIDletBridge.getMIDletAccess() != null) {
      await("the last alert to run out", () -> !(current() instanceof Alert));
    }
    String[] args = new String[options.length + 1];
    System.arraycopy(options, 0, args, 0, options.length);
    // The MIDlet's class name goes last, after any emulator options.
    args[options.length] = "eSDC";
    Phone phone = new Phone();
    // Set before Headless.main, so lines printed while this phone starts count for it and lines
    // from earlier phones do not.
    phone.read = console.length();
    Headless.main(args);
    phone.shows("Lanjut");
    return phone;
  }

  /** Starts eSDC and goes on to the trial menu with the SMS centre 3(Three), 08997973232. */
  static Phone inTrial() {
    Phone phone = start();
    phone.press("Lanjut").pick("3(Three)", "Pilih").shows("No SMS Center 08997973232");
    phone.shows("Isi Password");
    return phone;
  }

  private static DisplayAccess display() {
    return MIDletBridge.getMIDletAccess().getDisplayAccess();
  }

  private static Displayable current() {
    return display().getCurrent();
  }

  /** All that a screen shows: title, texts, list items, field labels and values, command labels. */
  static String text(Displayable screen) {
    StringBuffer text = new StringBuffer().append(screen.getTitle()).append('\n');
    if (screen instanceof Alert) {
      text.append(((Alert)screen).getString()).append('\n');
    }
    if (screen instanceof List) {
      List list = (List)screen;
      for (int i = 0; i < list.size(); i++) {
        text.append(list.getString(i).trim()).append('\n');
      }
    }
    if (screen instanceof Form) {
      Form form = (Form)screen;
      for (int i = 0; i < form.size(); i++) {
        Item item = form.get(i);
        text.append(item.getLabel()).append(' ');
        if (item instanceof StringItem) {
          text.append(((StringItem)item).getText());
        }
        else if (item instanceof TextField) {
          text.append(((TextField)item).getString());
        }
        text.append('\n');
      }
    }
    // Command labels are read from the display's current UI, so they appear only for the screen
    // that is current now.
    if (display().getCurrent() == screen) {
      Vector commands = display().getCurrentUI().getCommandsUI();
      for (int i = 0; i < commands.size(); i++) {
        text.append('[').append(((CommandUI)commands.get(i)).getCommand().getLabel()).append("]\n");
      }
    }
    return text.toString();
  }

  /** Polls until done, for PATIENCE_MS at most. */
  private static void await(String what, BooleanSupplier done) {
    long end = System.currentTimeMillis() + PATIENCE_MS;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError(new StringBuffer().append("waited in vain for ").append(what).toString());
      }
      try {
        Thread.sleep(10);
      }
      catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Waits until the current screen shows the text, and returns it. */
  Displayable shows(String expected) {
    Displayable[] seen = new Displayable[1];
    // The array lets the lambda hand out the screen that matched, rather than whatever is current
    // once the wait ends.
    await(new StringBuffer().append("a screen that shows \"").append(expected).append('"').toString(),
      () -> (seen[0] = current()) != null && text(seen[0]).indexOf(expected) >= 0);
    return seen[0];
  }

  Phone press(String label) {
    // Waiting for "[label]" means the command has appeared on the current screen before it is
    // looked up and pressed.
    Displayable screen = shows(new StringBuffer().append('[').append(label).append(']').toString());
    Vector commands = display().getCurrentUI().getCommandsUI();
    for (int i = 0; i < commands.size(); i++) {
      Command command = ((CommandUI)commands.get(i)).getCommand();
      if (command.getLabel().equals(label)) {
        display().commandAction(command, screen);
        return this;
      }
    }
    throw new AssertionError(new StringBuffer().append("no command ").append(label).toString());
  }

  /** Selects the list item and presses the command. */
  Phone pick(String item, String command) {
    int[] index = new int[1];
    List[] list = new List[1];
    await(new StringBuffer().append("a list with ").append(item).toString(), () -> {
      if (current() instanceof List) {
        list[0] = (List)current();
        // On a match the loop returns with index[0] still on that item.
        for (index[0] = 0; index[0] < list[0].size(); index[0]++) {
          if (list[0].getString(index[0]).trim().equals(item)) {
            return true;
          }
        }
      }
      return false;
    });
    list[0].setSelectedIndex(index[0], true);
    return press(command);
  }

  /** Opens an item of the trial menu. */
  Phone open(String item) {
    shows("Isi Password");
    return pick(item, "Pilih");
  }

  /** Types the value into the field whose label starts with the given text. */
  Phone fill(String label, String value) {
    TextField[] field = new TextField[1];
    await(new StringBuffer().append("a field ").append(label).toString(), () -> {
      if (current() instanceof Form) {
        Form form = (Form)current();
        for (int i = 0; i < form.size(); i++) {
          // Labels are trimmed and matched by prefix, so "Pin" finds a label such as "Pin : ". The
          // first matching field wins.
          if (form.get(i) instanceof TextField && form.get(i).getLabel().trim().startsWith(label)) {
            field[0] = (TextField)form.get(i);
            return true;
          }
        }
      }
      return false;
    });
    field[0].setString(value);
    return this;
  }

  private int nextSms() {
    return console.toString().indexOf("SMS sms://", this.read);
  }

  /** Waits for the next SMS and for the worker that sent it; returns "sms://number text". */
  String sms() {
    // The line is printed inside the worker's run, so the absence of a run frame means that send
    // has finished.
    await("an SMS", () -> nextSms() >= 0 && !sending());
    int start = nextSms() + 4;
    int stop = console.toString().indexOf(System.getProperty("line.separator"), start);
    // Moving to the end of the line makes the next call find the following SMS.
    this.read = stop;
    return console.substring(start, stop);
  }

  /** Waits until no worker is sending. */
  void idle() {
    await("the worker to end", () -> !sending());
  }

  /** Whether an SMS was sent since the last one read. */
  boolean sent() {
    return nextSms() >= 0;
  }

  /**
   * Any live thread with eSDC.run on its stack counts as sending, including threads from an
   * earlier phone.
   */
  private static boolean sending() {
    for (StackTraceElement[] frames : Thread.getAllStackTraces().values()) {
      for (int i = 0; i < frames.length; i++) {
        if (frames[i].getClassName().equals("eSDC") && frames[i].getMethodName().equals("run")) {
          return true;
        }
      }
    }
    return false;
  }

  /** Waits until the MIDlet has ended. */
  void ended() {
    await("the end of eSDC", () -> !MIDletBridge.getCurrentMIDlet().getClass().getName().equals("eSDC"));
  }
}
