package gallerel.ui.dialog;

import gallerel.logic.xml.generated.survey.MethodType;

/**
   The app uses this factory class for creating the example dialogs.
*/
public class ExampleDialogFactory 
{   
    /**
       Creates the correct dialog type.
       @param method  The input method for which the example 
     dialog is created.
    */
    public static ExampleDialog getExampleDialog(MethodType method)
    {
        // Stays null for any method without a case below, so callers then get null instead of a
        // dialog. A null method throws NullPointerException at the switch.
        ExampleDialog dialog = null;
        
        switch(method)
        {
            case YES_NO_DONT_KNOW:
                dialog = new YesNoExampleDialog();
                break;
            
            case FREE_TEXT:
                dialog = new FreeTextExampleDialog();
                break;
                
            case MULTIPLE_CHOICE:
                dialog = new MultipleChoiceExampleDialog();
                break;
                
            case SLIDER:
                dialog = new SliderExampleDialog();
                break;
                
            case AUTOMATIC:
                dialog = new AutomaticExampleDialog();
                break;
        }
        
        return dialog;
    }
}
